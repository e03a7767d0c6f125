/*
 * Drives a FloatingActionButton's elevation, padding and background using the platform's own
 * elevation, translationZ and RippleDrawable. On API level 21, onStateChanged sets elevation and
 * translationZ by hand from the button's states. On other levels, setElevations installs a
 * StateListAnimator that does the same. setBackgroundTint rebuilds the background as a shape
 * drawable, optionally layered with a border, inside a ripple. getPadding and shouldAddPadding
 * share one rule for padding a button up to minimumSize.
 */
package app.ui.fab;

import a4.ShadowDelegate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h5.RippleColors;

import j5.MaterialShapeDrawable;
import j5.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Objects;

import l1.ContextColors;

public final class FabLollipopImpl extends FabImpl {
	/**
	 * The animator this class last installed. setElevations compares it by identity with the
	 * view's current animator and rebuilds only when they match, so an animator set elsewhere is
	 * left alone. It starts null, so the first build happens only if the view has no animator.
	 */
	public StateListAnimator stateListAnimator;

	public FabLollipopImpl(FloatingActionButton fab, ShadowDelegate shadowDelegate) {
		super(fab, shadowDelegate);
	}

	@Override
	public final float getElevation() {
		return this.fab.getElevation();
	}

	@Override
	public final void getPadding(Rect rect) {
		// When the delegate view's w flag is set, the superclass computes the padding. Otherwise
		// only a padding-enabled button smaller than minimumSize gets padding.
		if (((FloatingActionButton)this.shadowDelegate.view).w) {
			super.getPadding(rect);
		} else if (this.paddingEnabled && this.fab.getSizeDimension() < this.minimumSize) {
			// Half the shortfall goes on each side: size 40 with minimum 48 gives 4 on every edge.
			// An odd shortfall of 9 also gives 4, because integer division drops the remainder.
			int inset = (this.minimumSize - this.fab.getSizeDimension()) / 2;
			rect.set(inset, inset, inset, inset);
		} else {
			rect.set(0, 0, 0, 0);
		}

	}

	@Override
	public final void onCompatShadowChanged() {
	}

	@Override
	public final void onCompatShadowDisabled() {
	}

	@Override
	public final void refreshShadow() {
		// A shadow refresh only recomputes padding.
		this.updatePadding();
	}

	@Override
	public final void onStateChanged(int[] state) {
		// Only API level 21 sets these values by hand here. On other levels this method does
		// nothing, and the StateListAnimator built in setElevations reacts to state changes.
		if (Build.VERSION.SDK_INT == 21) {
			if (this.fab.isEnabled()) {
				this.fab.setElevation(this.elevation);
				// Pressed takes priority over focused or hovered, which share focusedTranslationZ.
				// An idle enabled button gets translationZ 0, and a disabled one gets 0 for both
				// values.
				if (this.fab.isPressed()) {
					this.fab.setTranslationZ(this.pressedTranslationZ);
				} else if (!this.fab.isFocused() && !this.fab.isHovered()) {
					this.fab.setTranslationZ(0.0F);
				} else {
					this.fab.setTranslationZ(this.focusedTranslationZ);
				}
			} else {
				this.fab.setElevation(0.0F);
				this.fab.setTranslationZ(0.0F);
			}
		}

	}

	@Override
	public final void setBackgroundTint(ColorStateList backgroundTint, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth) {
		ShapeAppearanceModel shapeModel = this.shapeAppearance;
		Objects.requireNonNull(shapeModel);
		// A new shape drawable is made on every call, so earlier tint settings do not carry over.
		// requireNonNull throws if shapeAppearance is not set yet.
		this.shapeDrawable = new ShapeAppearanceDrawable(shapeModel);
		this.shapeDrawable.setTintList(backgroundTint);
		if (tintMode != null) {
			this.shapeDrawable.setTintMode(tintMode);
		}

		this.shapeDrawable.j(this.fab.getContext());
		Object background;
		if (borderWidth > 0) {
			Context context = this.fab.getContext();
			ShapeAppearanceModel borderShape = this.shapeAppearance;
			Objects.requireNonNull(borderShape);
			BorderDrawable border = new BorderDrawable(borderShape);
			int topInner = ContextColors.getColor(context, 2131099738);
			int topOuter = ContextColors.getColor(context, 2131099737);
			int bottomInner = ContextColors.getColor(context, 2131099735);
			int bottomOuter = ContextColors.getColor(context, 2131099736);
			border.topInnerColor = topInner;
			border.topOuterColor = topOuter;
			border.bottomInnerColor = bottomInner;
			border.bottomOuterColor = bottomOuter;
			// The paint width is 1.3333 times the border width, so a width of 3 gives 3.9999. The
			// drawable is marked dirty and invalidated here only when the width changes.
			if (border.strokeWidth != (float)borderWidth) {
				border.strokeWidth = (float)borderWidth;
				border.strokePaint.setStrokeWidth((float)borderWidth * 1.3333F);
				border.dirty = true;
				border.invalidateSelf();
			}

			if (backgroundTint != null) {
				// The stroke color follows the background tint for the border's current drawable
				// state, falling back to the previous stroke color.
				border.strokeColor = backgroundTint.getColorForState(border.getState(), border.strokeColor);
			}

			border.strokeColorList = backgroundTint;
			border.dirty = true;
			border.invalidateSelf();
			this.borderDrawable = border;
			BorderDrawable borderLayer = this.borderDrawable;
			Objects.requireNonNull(borderLayer);
			MaterialShapeDrawable shapeLayer = this.shapeDrawable;
			Objects.requireNonNull(shapeLayer);
			// LayerDrawable draws the layers in array order, so the border is painted first and
			// the shape on top of it.
			Drawable[] layers = new Drawable[]{borderLayer, shapeLayer};
			background = new LayerDrawable(layers);
		} else {
			this.borderDrawable = null;
			background = this.shapeDrawable;
		}

		ColorStateList sanitizedRippleColor = RippleColors.toRippleColor(rippleColor);
		// The ripple wraps the whole background with no mask layer and becomes contentBackground.
		this.rippleDrawable = new RippleDrawable(sanitizedRippleColor, (Drawable)background, null);
		this.contentBackground = this.rippleDrawable;
	}

	@Override
	public final void setElevations(float baseElevation, float hoverTranslationZ, float pressTranslationZ) {
		int sdkInt = Build.VERSION.SDK_INT;
		// On API level 21 the drawable state is refreshed instead, and the elevation values are
		// applied in onStateChanged.
		if (sdkInt == 21) {
			this.fab.refreshDrawableState();
		} else {
			View view = this.fab;
			if (view.getStateListAnimator() == this.stateListAnimator) {
				StateListAnimator animator = new StateListAnimator();
				AnimatorSet stateSet = this.createElevationAnimator(baseElevation, pressTranslationZ);
				// StateListAnimator uses the first state set that matches, so pressed is added
				// before focused and hovered. The plain enabled set catches the rest, and
				// EMPTY_STATE_SET covers a disabled button.
				animator.addState(PRESSED_ENABLED_STATE_SET, stateSet);
				stateSet = this.createElevationAnimator(baseElevation, hoverTranslationZ);
				animator.addState(FOCUSED_ENABLED_STATE_SET, stateSet);
				stateSet = this.createElevationAnimator(baseElevation, hoverTranslationZ);
				animator.addState(HOVERED_ENABLED_STATE_SET, stateSet);
				stateSet = this.createElevationAnimator(baseElevation, hoverTranslationZ);
				animator.addState(FOCUSED_STATE_SET, stateSet);
				AnimatorSet enabledSet = new AnimatorSet();
				ArrayList animators = new ArrayList();
				ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "elevation", baseElevation).setDuration(0L);
				animators.add(objectAnimator);
				// On API levels 22 to 24, the enabled transition first animates translationZ to
				// its current value for 100 ms, then animates it to 0. Other levels go straight to
				// 0.
				if (sdkInt >= 22 && sdkInt <= 24) {
					objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L);
					animators.add(objectAnimator);
				}

				objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0F).setDuration(100L);
				animators.add(objectAnimator);
				enabledSet.playSequentially((Animator[])animators.toArray(new Animator[0]));
				enabledSet.setInterpolator(ANIM_INTERPOLATOR);
				animator.addState(ENABLED_STATE_SET, enabledSet);
				stateSet = this.createElevationAnimator(0.0F, 0.0F);
				animator.addState(EMPTY_STATE_SET, stateSet);
				this.stateListAnimator = animator;
				view.setStateListAnimator(animator);
			}
		}

		// Padding is recomputed only under the same conditions that make getPadding pad the
		// button.
		if (this.shouldAddPadding()) {
			this.updatePadding();
		}

	}

	public final AnimatorSet createElevationAnimator(float elevationValue, float translationZ) {
		AnimatorSet set = new AnimatorSet();
		// Elevation jumps at once (0 ms) while translationZ animates over 100 ms, and both start
		// together.
		ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(this.fab, "elevation", elevationValue).setDuration(0L);
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this.fab, View.TRANSLATION_Z, translationZ).setDuration(100L);
		set.play(elevationAnimator).with(translationAnimator);
		set.setInterpolator(ANIM_INTERPOLATOR);
		return set;
	}

	@Override
	public final void setRippleColor(ColorStateList rippleColor) {
		Drawable drawable = this.rippleDrawable;
		// An existing RippleDrawable is recolored in place. Otherwise the superclass handles the
		// ripple color.
		if (drawable instanceof RippleDrawable) {
			((RippleDrawable)drawable).setColor(RippleColors.toRippleColor(rippleColor));
		} else {
			super.setRippleColor(rippleColor);
		}

	}

	@Override
	public final boolean shouldAddPadding() {
		// Mirrors the first two branches of getPadding: true when the w flag is set, or when a
		// padding-enabled button is smaller than minimumSize.
		return ((FloatingActionButton)this.shadowDelegate.view).w || this.paddingEnabled && this.fab.getSizeDimension() < this.minimumSize;
	}
}
