/*
 * Rebuilds a LibraryFragment's media area for one MediaItem. It clears the container, then either
 * shows the empty view when there is no item, or inflates a fresh item view, lets MediaItemBinder
 * fill it and adds it to the container. It can be launched as a coroutine through invoke and
 * create, or run directly with run(), which has no continuation. Each fragment view is
 * null-checked, so a missing view is skipped rather than failing.
 */
package anki;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.coroutines.Continuation;

import app.ui3.MediaItemBinder;

public final class MediaItemViewCoroutine extends T6.m_2 implements a7.e_2 {
    public final LibraryFragment fragment;
    public final MediaItem mediaItem;
    public final MediaItemBinder binder;

    public MediaItemViewCoroutine(LibraryFragment libraryFragment, MediaItem mediaItem, MediaItemBinder mediaItemBinder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = libraryFragment;
        this.mediaItem = mediaItem;
        this.binder = mediaItemBinder;
    }

    /** For a caller that runs the body at once (MediaItemLoader, on the main thread): no continuation. */
    public MediaItemViewCoroutine(LibraryFragment libraryFragment, MediaItem mediaItem, MediaItemBinder mediaItemBinder) {
        this(libraryFragment, mediaItem, mediaItemBinder, null);
    }

    /** Runs the body once, now. */
    public final Object run() {
        // Starts the body with N6.p_2.a as the resumed value, the same value invoke passes, so
        // both paths build the same views.
        return invokeSuspend(N6.p_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the three captured values into a new instance tied to the given continuation; the
        // first argument is ignored.
        return new MediaItemViewCoroutine(this.fragment, this.mediaItem, this.binder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaItemViewCoroutine) create((l7.y_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        LibraryFragment libraryFragment = this.fragment;
        ViewGroup viewGroup = libraryFragment.mediaContainer;
        // Old content is removed first in both branches, so repeated runs never stack item views.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        // With no item, only the empty view is left visible (8 is View.GONE, 0 is View.VISIBLE).
        if (this.mediaItem == null) {
            View view = libraryFragment.mediaContainer;
            if (view != null) {
                view.setVisibility(8);
            }
            View view2 = libraryFragment.emptyView;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            PlayerView playerView = libraryFragment.playerView;
            if (playerView != null) {
                playerView.setVisibility(8);
            }
            ImageView imageView = libraryFragment.imageView;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
        } else {
            View view3 = libraryFragment.mediaContainer;
            if (view3 != null) {
                view3.setVisibility(0);
            }
            View view4 = libraryFragment.emptyView;
            if (view4 != null) {
                view4.setVisibility(8);
            }
            // The player and image views stay hidden here too; the item is shown only through its
            // own inflated view.
            PlayerView playerView2 = libraryFragment.playerView;
            if (playerView2 != null) {
                playerView2.setVisibility(8);
            }
            ImageView imageView2 = libraryFragment.imageView;
            if (imageView2 != null) {
                imageView2.setVisibility(8);
            }

            // Inflated against the container for its layout params but not attached (false), so it
            // is added exactly once, below, after binding.
            View inflate = LayoutInflater.from(libraryFragment.h0()).inflate(2131558519, libraryFragment.mediaContainer, false);
            b7.j_2.c(inflate);
            // Binding happens before addView, so the view enters the hierarchy already filled.
            this.binder.bindMediaItem(inflate, this.mediaItem);
            ViewGroup viewGroup2 = libraryFragment.mediaContainer;
            if (viewGroup2 != null) {
                viewGroup2.addView(inflate);
            }
        }
        return N6.p_2.a;
    }
}
