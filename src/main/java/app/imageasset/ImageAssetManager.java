/*
 * Holds a shared map of image assets keyed by name, a folder prefix and, when the drawable
 * callback is a view, that view's application context. updateBitmap swaps the bitmap on a cached
 * entry while holding a lock shared by every instance.
 */
package app.imageasset;

import assets.ImageAsset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

public final class ImageAssetManager {
    public static final Object LOCK = new Object();
    public final Context context;
    public final HashMap bitmapCache;
    public final String baseUrl;

    public ImageAssetManager(Drawable.Callback callback, String folder, HashMap bitmapCache) {
        // A non-empty folder gets a trailing slash, so "img" becomes "img/"; null, empty or
        // already slashed values are stored as given.
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            folder = folder + '/';
        }
        this.baseUrl = folder;
        this.bitmapCache = bitmapCache;
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }

    /**
     * The key must already map to an ImageAsset; a missing key yields null and the field write
     * throws NullPointerException.
     */
    public final void updateBitmap(String key, Bitmap bitmap) {
        synchronized (LOCK) {
            ((ImageAsset) bitmapCache.get(key)).bitmap = bitmap;
        }
    }
}
