/*
 * Stand-in for the com.youth.banner 1.x library, which no registry serves here: only the members
 * that the app calls, written from its callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image, given by its path, into the banner's view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
