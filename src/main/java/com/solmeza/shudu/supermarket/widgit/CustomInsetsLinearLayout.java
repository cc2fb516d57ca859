/*
 * A LinearLayout that, from KitKat on, copies the left, top and right system-window insets into an
 * array returned by getInsets. It then zeroes those sides before the default handling, so its own
 * padding ignores them, while the bottom inset passes through untouched.
 */
package com.solmeza.shudu.supermarket.widgit;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomInsetsLinearLayout extends LinearLayout {

    /**
     * Slots 0 to 2 hold left, top and right; slot 3 is never written and stays 0.
     */
    private int[] insets = new int[4];

    public CustomInsetsLinearLayout(Context context) {
        super(context);
    }

    public CustomInsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInsetsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.insets[0] = insets.left;
            this.insets[1] = insets.top;
            this.insets[2] = insets.right;
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }

        return super.fitSystemWindows(insets);
    }

    public final int[] getInsets() {
        return insets;
    }
}
