/*
 * Adapts the banner library's ImageLoader so that each banner image path, which must be a String,
 * is loaded into its ImageView through Glide.
 */
package com.solmeza.shudu.supermarket.ui.home.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context)
                .load(path as String)
                .into(imageView)
    }
}
