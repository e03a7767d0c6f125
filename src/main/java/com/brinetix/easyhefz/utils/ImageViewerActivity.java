/*
 * Shows one image file full-screen in a PhotoView, taking its path from the image_path intent
 * extra. onCreate shows the progress bar and hides the image, then hands the file to Glide if it
 * exists and shows a toast otherwise. A missing extra shows a toast and closes the screen.
 */
package com.brinetix.easyhefz.utils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewerActivity extends AppCompatActivity {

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
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            // 0 is VISIBLE and 8 is GONE: the spinner shows while the image view is hidden.
            progressBar.setVisibility(0);
            PhotoView photoView = this.photoView;
            if (photoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photoView");
                throw null;
            }
            photoView.setVisibility(8);
            try {
                File imgFile = new File(imagePath);
                // A missing file only shows a toast; the activity stays open, and the finally
                // block still reveals the empty image view.
                if (imgFile.exists()) {
                    RequestManager glideWith = Glide.with(this);
                    glideWith.getClass();
                    RequestBuilder<Drawable> asDrawable = glideWith.asDrawable().load(imgFile);
                    PhotoView photoView2 = this.photoView;
                    if (photoView2 != null) {
                        // Glide loads asynchronously, so into returns before the image is decoded,
                        // and this return still passes through finally.
                        asDrawable.into(photoView2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("photoView");
                        throw null;
                    }
                }
                Toast.makeText(this, "تصویر یافت نشد", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any exception while building the request ends here, with its message in a toast
                // and the stack trace printed.
                Toast.makeText(this, "خطا در نمایش تصویر: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } finally {
                // finally runs on every path out of the try, including the return after into, so
                // the spinner is hidden and the image view shown as soon as the request has been
                // handed to Glide.
                ProgressBar progressBar2 = this.progressBar;
                if (progressBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar2.setVisibility(8);
                PhotoView photoView3 = this.photoView;
                if (photoView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoView");
                    throw null;
                }
                photoView3.setVisibility(0);
            }
        } else {
            // With no image_path there is nothing to show, so the activity closes after the toast.
            Toast.makeText(this, "مسیر تصویر نامعتبر است", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
