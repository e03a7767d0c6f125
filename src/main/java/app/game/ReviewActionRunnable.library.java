// Decompiled library code that the first commit inlined into ReviewActionRunnable (FragmentManager.beginTransaction().remove(...).commitAllowingStateLoss()); the build takes the real library, ReviewActionRunnable calls its public API.
package app.game;

import app.fragments.FragmentStack;
import app.fragments.FragmentStackEdit;

import com.brinetix.easyhefz.review.view.ReviewFragment;

final class ReviewActionRunnable {
   /**
    * Must hold the fragment before remove is called; the edit removes whatever this field holds at
    * that moment.
    */
   ReviewFragment fragment;

   // beginTransaction().remove(fragment).commitAllowingStateLoss(), as inlined into run.
   void remove(FragmentStack manager) {
      // Each call opens its own edit over the manager and commits it in the same call, so the
      // removal is not grouped with other changes.
      FragmentStackEdit edit = new FragmentStackEdit(manager);
      edit.remove(this.fragment);
      edit.commit(true, true);
   }
}
