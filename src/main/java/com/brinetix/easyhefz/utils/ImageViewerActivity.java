package com.brinetix.easyhefz.utils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import b7.j_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import k.k_2;

/**
 * Shows a local image file named by the "image_path" extra in a zoomable PhotoView via Glide. A
 * missing extra closes the activity.
 */
public final class ImageViewerActivity extends k_2 {

    public PhotoView photoView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);
        this.photoView = (PhotoView) findViewById(2131362559);
        this.progressBar = (ProgressBar) findViewById(2131362607);
        String imagePath = getIntent().getStringExtra("image_path");
        if (imagePath != null) {
            ProgressBar progressBar = this.progressBar;
            if (progressBar == null) {
                j_2.m("progressBar");
                throw null;
            }
            // The spinner is shown and the image hidden while the request is set up.
            progressBar.setVisibility(0);
            PhotoView photoView = this.photoView;
            if (photoView == null) {
                j_2.m("photoView");
                throw null;
            }
            photoView.setVisibility(8);
            try {
                File imgFile = new File(imagePath);
                if (imgFile.exists()) {
                    RequestManager glideWith = Glide.get(this).requestManagerRetriever.get(this);
                    glideWith.getClass();
                    RequestBuilder asDrawable = new RequestBuilder(glideWith.glide, glideWith, Drawable.class, glideWith.context).load(imgFile);
                    PhotoView photoView2 = this.photoView;
                    if (photoView2 != null) {
                        // The return still runs the finally block, so the spinner hides once the
                        // Glide load is issued, not when it completes.
                        asDrawable.into(photoView2);
                        return;
                    } else {
                        j_2.m("photoView");
                        throw null;
                    }
                }
                // A missing file only shows a toast; the activity stays open.
                Toast.makeText(this, "تصویر یافت نشد", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "خطا در نمایش تصویر: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } finally {
                // This runs on every path inside the try, so the photo view is always made visible
                // again and the spinner hidden.
                ProgressBar progressBar2 = this.progressBar;
                if (progressBar2 == null) {
                    j_2.m("progressBar");
                    throw null;
                }
                progressBar2.setVisibility(8);
                PhotoView photoView3 = this.photoView;
                if (photoView3 == null) {
                    j_2.m("photoView");
                    throw null;
                }
                photoView3.setVisibility(0);
            }
        } else {
            // Only a null path lands here. An empty string passes and then fails the exists()
            // check.
            Toast.makeText(this, "مسیر تصویر نامعتبر است", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
