/*
 * Shows the splash layout with a spinning logo and, three seconds later on the main looper, runs
 * ActionRunnable(13, this). The view binding is built by hand from the inflated layout. onDestroy
 * clears the handler so the delayed runnable never runs after the activity is gone.
 */
package com.brinetix.easyhefz;

import binding.SplashBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import de.hdodenhof.circleimageview.CircleImageView;

import tasks.ActionRunnable;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

public final class SplashActivity extends AppCompatActivity {
    public SplashBinding splashBinding;

    public final Handler splashHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View rootView = inflater.inflate(R.layout.activity_splash_screen, null, false);
        int id = R.id.logo;
        CircleImageView logo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        // Building the binding by hand means a missing logo fails at once with its resource name
        // rather than later.
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ConstraintLayout root = (ConstraintLayout) rootView;
        SplashBinding newBinding = new SplashBinding();
        newBinding.logo = logo;
        splashBinding = newBinding;

        setContentView(root);

        SplashBinding binding = splashBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.logo_rotate);
        ((CircleImageView) binding.logo).startAnimation(animation);
        splashHandler.postDelayed(new ActionRunnable(13, this), 3000L);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed runnable posted in onCreate.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
