/*
 * Suspend block that, given a launch scope, starts six child coroutines on it, one for each
 * collector: card, progress, message, game, stats and finish, all bound to the same
 * ReviewFragment. create makes a copy carrying the scope, and invoke builds that copy and runs its
 * body directly. invokeSuspend starts the six launches and then returns Unit.
 */
package app.game;

import android.support.v4.media.session.ResultChecks;

import com.brinetix.easyhefz.review.view.ReviewFragment;

import app.coroutines.CoroutineLauncher;
import app.coroutines.LaunchScope;
import app.functions.BinaryFunction;
import app.suspend.SuspendBlock;
import app.unit.UnitValue;

import kotlin.coroutines.Continuation;

public final class ReviewLaunchCoroutine extends SuspendBlock implements BinaryFunction {
   public final ReviewFragment fragment;
   /**
    * Set only by create, so invokeSuspend must run on an instance produced by create; on the
    * constructed original the scope is null.
    */
   public Object scope;

   public ReviewLaunchCoroutine(ReviewFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      ReviewLaunchCoroutine coroutine = new ReviewLaunchCoroutine(this.fragment, continuation);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ReviewLaunchCoroutine coroutine = (ReviewLaunchCoroutine)this.create((LaunchScope)scope, (Continuation)continuation);
      UnitValue unit = UnitValue.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      LaunchScope launchScope = (LaunchScope)this.scope;
      CoroutineLauncher.launch(launchScope, null, null, new ReviewCardCollector(this.fragment, null), 3);
      CoroutineLauncher.launch(launchScope, null, null, new ReviewProgressCollector(this.fragment, null), 3);
      CoroutineLauncher.launch(launchScope, null, null, new ReviewMessageCollector(this.fragment, null), 3);
      CoroutineLauncher.launch(launchScope, null, null, new ReviewGameCollector(this.fragment, null), 3);
      CoroutineLauncher.launch(launchScope, null, null, new ReviewStatsCollector(this.fragment, null), 3);
      CoroutineLauncher.launch(launchScope, null, null, new ReviewFinishCollector(this.fragment, null), 3);
      return UnitValue.INSTANCE;
   }
}
