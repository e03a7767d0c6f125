/*
 * Drives ImageViewerActivity under Robolectric through its image_path extra. One test writes a
 * real 8 by 6 PNG into the app's files directory, waits for the photo view to get a drawable, then
 * checks the picture's proportions and which views are shown. The other test sends no path and
 * expects the screen to be finishing right after setup. The first test polls because the drawable
 * may not be set yet when setup returns.
 */
package com.brinetix.easyhefz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    @Test
    public void showsTheImageFileNamedByTheExtra() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect. The file holds exactly
            // the 8x6 image, whose height to width ratio of 6/8 = 0.75 is checked below within
            // 0.01.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("image_path", png.getAbsolutePath());
        ActivityController<ImageViewerActivity> controller = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup();
        ImageViewerActivity activity = controller.get();

        // Runs pending main-looper tasks and sleeps 10 ms, at most 200 times, which is about 2 s.
        // The loop stops as soon as a drawable appears. If none ever comes, the assertNotNull
        // after it fails.
        for (int i = 0; i < 200 && activity.photoView.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(activity.photoView.getDrawable());
        // Glide scales the 8x6 picture to the view; its shape stays.
        double ratio = activity.photoView.getDrawable().getIntrinsicHeight() / (double) activity.photoView.getDrawable().getIntrinsicWidth();
        assertEquals(0.75, ratio, 0.01);
        assertEquals(View.VISIBLE, activity.photoView.getVisibility());
        // Once the image is shown, the progress bar must be fully GONE, not merely INVISIBLE.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void withoutAnImagePathTheViewerCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
