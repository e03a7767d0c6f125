/*
 * Edge-specific geometry for a side sheet: every method branches on edge, with 0 giving one
 * variant and any other value the mirrored one. Results are computed from the SideSheetBehavior's
 * raw fields. The methods lean on each other: getSlideFraction, getHideOffset and
 * shouldSettleHidden are derived from getMinDragOffset and getMaxDragOffset, so changing those two
 * shifts the rest.
 */
package app.sidesheet;

import app.work.MathUtils;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class EdgeSheetCallback extends MathUtils {
   public final int edge;
   public final SideSheetBehavior behavior;

   public EdgeSheetCallback(SideSheetBehavior behavior, int edge) {
      super();
      this.edge = edge;
      this.behavior = behavior;
   }

   @Override
   public final int getChildMargin() {
      switch(this.edge) {
      case 0:
         return this.behavior.A_3;
      default:
         return this.behavior.y;
      }
   }

   @Override
   public final int getEdgeMargin(MarginLayoutParams params) {
      switch(this.edge) {
      case 0:
         return params.leftMargin;
      default:
         return params.rightMargin;
      }
   }

   @Override
   public final int getEdgeOffset(View view) {
      switch(this.edge) {
      case 0:
         // Edge 0 reports the view's right side plus A_3, and the other edge its left side minus
         // A_3.
         return view.getRight() + this.behavior.A_3;
      default:
         return view.getLeft() - this.behavior.A_3;
      }
   }

   @Override
   public final int getHideOffset() {
      switch(this.edge) {
      case 0:
         return -this.behavior.x;
      default:
         // Edge 0 hides at −x, while the other edge reuses the max drag offset.
         return this.getMaxDragOffset();
      }
   }

   @Override
   public final int getInnerEdgeMargin(MarginLayoutParams params) {
      switch(this.edge) {
      case 0:
         return params.leftMargin;
      default:
         return params.rightMargin;
      }
   }

   @Override
   public final int getMaxDragOffset() {
      switch(this.edge) {
      case 0:
         SideSheetBehavior leftSheet = this.behavior;
         // Clamped at 0, so a negative sum never yields a negative bound.
         return Math.max(0, leftSheet.z + leftSheet.A_3);
      default:
         SideSheetBehavior rightSheet = this.behavior;
         // For example, y 1080, x 300 and A_3 16 give 764.
         return Math.max(0, rightSheet.y - rightSheet.x - rightSheet.A_3);
      }
   }

   @Override
   public final int getMinDragOffset() {
      switch(this.edge) {
      case 0:
         SideSheetBehavior leftSheet = this.behavior;
         // For example, x 300 and A_3 16 give −316; the other edge returns y, which sits above its
         // max, so that side's range runs the other way.
         return -leftSheet.x - leftSheet.A_3;
      default:
         return this.behavior.y;
      }
   }

   @Override
   public final int getParentEdge(CoordinatorLayout parent) {
      switch(this.edge) {
      case 0:
         return parent.getLeft();
      default:
         return parent.getRight();
      }
   }

   @Override
   public final int getSlideDirection() {
      switch(this.edge) {
      case 0:
         return 1;
      default:
         return 0;
      }
   }

   @Override
   public final float getSlideFraction(int offset) {
      switch(this.edge) {
      case 0:
         float minOffset = (float)this.getMinDragOffset();
         // Linear from 0 at the min to 1 at the max. For example, min −316 and max 16 put offset
         // −150 at 166 / 332 = 0.5.
         return ((float)offset - minOffset) / ((float)this.getMaxDragOffset() - minOffset);
      default:
         float farEdge = (float)this.behavior.y;
         // Measured from y instead, so y maps to 0 and the max to 1. For example, y 1080 and max
         // 764 put offset 922 at 0.5.
         return (farEdge - (float)offset) / (farEdge - (float)this.getMaxDragOffset());
      }
   }

   @Override
   public final boolean isFlingTowardsEdge(float velocity) {
      boolean towards = true;
      switch(this.edge) {
      case 0:
         // Edge 0 accepts only positive velocity and the other edge only negative; zero gives
         // false on both.
         if (!(velocity > 0.0F)) {
            towards = false;
         }

         return towards;
      default:
         if (!(velocity < 0.0F)) {
            towards = false;
         }

         return towards;
      }
   }

   @Override
   public final boolean isHorizontalFling(float velocityX, float velocityY) {
      switch(this.edge) {
      case 0:
         // Both edges use the same test: horizontal speed must beat vertical and exceed 500. For
         // example, (600, 200) passes and (400, 100) fails.
         return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
      default:
         return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
      }
   }

   @Override
   public final boolean shouldEscapeOnRelease(View view, float velocity) {
      boolean escape = true;
      switch(this.edge) {
      case 0:
         // The side is projected by w times velocity, and the release escapes when that
         // coordinate's magnitude exceeds 0.5.
         float newLeft = (float)view.getLeft() + this.behavior.w * velocity;
         if (!(Math.abs(newLeft) > 0.5F)) {
            escape = false;
         }

         return escape;
      default:
         float newRight = (float)view.getRight() + this.behavior.w * velocity;
         if (!(Math.abs(newRight) > 0.5F)) {
            escape = false;
         }

         return escape;
      }
   }

   @Override
   public final void setEdgeMargin(MarginLayoutParams params, int margin) {
      switch(this.edge) {
      case 0:
         params.leftMargin = margin;
         return;
      default:
         params.rightMargin = margin;
      }
   }

   @Override
   public final boolean shouldSettleHidden(View view) {
      switch(this.edge) {
      case 0:
         boolean hidden;
         // For example, min −316 and max 16 give a threshold of 166, so a right side at 100
         // settles hidden.
         if (view.getRight() < (this.getMaxDragOffset() - this.getMinDragOffset()) / 2) {
            hidden = true;
         } else {
            hidden = false;
         }

         return hidden;
      default:
         int left = view.getLeft();
         SideSheetBehavior rightSheet = this.behavior;
         boolean hiddenRight;
         // The threshold is midway between max and y. For example, 764 and 1080 give 922, so a
         // left side at 950 counts as hidden.
         if (left > (this.getMaxDragOffset() + rightSheet.y) / 2) {
            hiddenRight = true;
         } else {
            hiddenRight = false;
         }

         return hiddenRight;
      }
   }

   @Override
   public final void updateMarginForOffset(MarginLayoutParams params, int offset, int margin) {
      switch(this.edge) {
      case 0:
         // Only offsets up to y change the margin. Edge 0 uses the given margin, while the other
         // edge ignores it and uses y − offset; for example, y 1080 and offset 1000 give 80.
         if (offset <= this.behavior.y) {
            params.leftMargin = margin;
         }

         return;
      default:
         SideSheetBehavior rightSheet = this.behavior;
         if (offset <= rightSheet.y) {
            params.rightMargin = rightSheet.y - offset;
         }
      }
   }
}
