// Stand-in for the youth Banner's page animations: page transformers for Banner.setBannerAnimation(...).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {
    private Transformer() {
    }

    /** Plain sliding pages. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setRotationX(0f);
            page.setAlpha(1f);
        }
    };

    /** Pages flip over the horizontal axis. */
    public static final ViewPager.PageTransformer FlipVertical = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(-position * page.getWidth());
            page.setRotationX(180f * position);
            page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
        }
    };
}
