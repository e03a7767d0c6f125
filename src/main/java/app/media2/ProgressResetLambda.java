/*
 * Coroutine body that restores an AutoCategoryBuildFragment's screen after a build ends, reading
 * its binding and outputFilePath at run time rather than capturing them. create builds a fresh
 * instance for the same fragment and message per launch, and invoke runs that instance's body at
 * once and returns Unit. The body changes views, so the launching scope must dispatch it on the
 * main thread.
 */
package app.media2;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.helpers.UiManager;

import com.brinetix.easyhefz.utils.AutoCategoryBuildFragment;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

// Hides the progress bar, re-enables the action button, shows the message and deletes the output file.
public final class ProgressResetLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final AutoCategoryBuildFragment fragment;
   public final java.lang.String message;

   public ProgressResetLambda(AutoCategoryBuildFragment fragment, java.lang.String message, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.message = message;
   }

   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any view is touched.
      ResultKt.throwOnFailure(result);
      UiManager ui = this.fragment.binding;
      // binding is re-read and null-checked before each use; a null binding throws here, before
      // any further view changes.
      Intrinsics.checkNotNull(ui);
      ((ProgressBar)ui.progressBar).setVisibility(8);
      ui = this.fragment.binding;
      Intrinsics.checkNotNull(ui);
      ((ImageButton)ui.button).setEnabled(true);
      ui = this.fragment.binding;
      Intrinsics.checkNotNull(ui);
      ((TextView)ui.statusText).setText(this.message);
      // The view updates happen before this point, so they hold even when this path is missing.
      java.lang.String outputPath = this.fragment.outputFilePath;
      if (outputPath == null) {
         // If outputFilePath was never assigned, the intrinsic throws after the views are already
         // reset.
         Intrinsics.throwUninitializedPropertyAccessException("outputFilePath");
         throw null;
      }

      (new File(outputPath)).delete();
      // File.delete's result is ignored, so an already missing file passes silently.
      return Unit.INSTANCE;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ProgressResetLambda(this.fragment, this.message, completion));
   }

   /**
    * The body has no suspension point, so it completes entirely within this call, on the caller's
    * thread.
    */
   public final Object invoke(CoroutineScope scope, Continuation continuation) {
      ((ProgressResetLambda)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
