/*
 * Application base class that offers a static helper for loading an image URL into an ImageView
 * through Glide.
 */
package com.pridatec.mclibrary.app;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class McApp extends Application {

    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
