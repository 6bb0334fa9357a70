/*
 * A single-method interface, so an implementation can be given as a lambda.
 */
package com.pelbetor.cordova.plugin.logic.interfaces;

import android.widget.ImageView;

/** Shows the image at a url in a view. */
public interface ImageLoader {

    void load(String url, ImageView imageView);
}
