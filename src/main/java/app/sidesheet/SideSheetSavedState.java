/*
 * Saved view state holding one int, read from the behavior's t field, on top of the parent state.
 * writeToParcel appends it after the parent's data and the parcel constructor reads it back in the
 * same order, so the two must stay in step.
 */
package app.sidesheet;

import app.parcel.SavedStateCreator;
import app.savedstate.ViewSavedState;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends ViewSavedState {
   public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(13);
   public final int state;

   public SideSheetSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      this.state = parcel.readInt();
   }

   public SideSheetSavedState(SideSheetBehavior behavior) {
      // Built on AbsSavedState.EMPTY_STATE, so this state carries no nested superstate.
      super(AbsSavedState.EMPTY_STATE);
      this.state = behavior.t;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.state);
   }
}
