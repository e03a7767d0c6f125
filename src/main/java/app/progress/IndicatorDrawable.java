/*
 * Draws a circular progress indicator: the renderer first positions the canvas for the current
 * bounds and animations, then the track and each coloured segment in the state's list are drawn in
 * turn. When the system animator duration scale is zero and a fallback drawable is set, that
 * fallback is drawn and made visible instead. Visibility changes start the state's animator, or
 * cancel it when the drawable is not running.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;

public final class IndicatorDrawable extends BaseIndicatorDrawable
{
	public IndicatorState state;
	public CircularRenderer renderer;
	public x3.o_2 fallbackDrawable;
	
	public IndicatorDrawable(Context context, IndicatorSpec spec)
	{
		super(context, spec);
	}
	
	@Override
	public final boolean changeVisibility(boolean visible, boolean restart, boolean animate)
	{
		boolean changed = super.changeVisibility(visible, restart, animate);

		// With animations off, the fallback's own setVisible result is returned.
		if (isAnimatorDisabled() && this.fallbackDrawable != null)
			return this.fallbackDrawable.setVisible(visible, restart);

		if(!isRunning() && state.animator != null)
			state.animator.cancel();

		// On API 22 and lower, any show with animations on starts the animator, even when animate
		// is false.
		if(visible && (animate || (Build.VERSION.SDK_INT <= 22 && !isAnimatorDisabled())))
			state.startAnimator();

		return changed;
	}
	
	@Override
	public final void draw(Canvas canvas)
	{
		Rect saveRect = new Rect();

		// Nothing is drawn for empty bounds, an invisible drawable or a canvas whose clip is
		// empty.
		if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(saveRect))
			return;
			
		boolean isAnimatorDisabled = isAnimatorDisabled();

		if (isAnimatorDisabled && this.fallbackDrawable != null)
		{
			this.fallbackDrawable.setBounds(getBounds());
			this.fallbackDrawable.setTint(spec.colors[0]);
			this.fallbackDrawable.draw(canvas);
			return;
		}

		canvas.save();

		renderer.drawIndicator(canvas, getBounds(), getFraction(), 
		showAnimator != null && showAnimator.isRunning(),
		hideAnimator != null && hideAnimator.isRunning());

		int gapSize = spec.gapSize;

		// Without gaps, the whole track from 0 to 1 is drawn under the segments at the drawable's
		// alpha.
		if(gapSize == 0)
		{
			renderer.drawSegment(canvas, paint, 0.0f, 1.0f, W1.d_2.k(spec.trackColor, totalAlpha), 0, 0);
		}

		int trackAlpha = totalAlpha;
		
		// With gaps, track is drawn from segment2's end to the first segment's start plus one full
		// turn, at alpha 0, and trackAlpha drops to 0 for the gaps below; for example, a first
		// start of 0.1 gives an end value of 1.1.
		if(gapSize != 0)
		{
			ArrayList<Segment> callbacks = (ArrayList<Segment>) state.segments;
			Segment segment = callbacks.get(0);
			Segment segment2 = (Segment) h4.b_2.l(1, callbacks);

			renderer.drawSegment(canvas, paint, segment2.end, 1f + segment.start, W1.d_2.k(spec.trackColor, 0), gapSize, gapSize);
			trackAlpha = 0;
		}

		for (int i = 0; i < ((ArrayList<Segment>) state.segments).size(); i++)
		{
			Segment segment = ((ArrayList<Segment>) state.segments).get(i);

			renderer.drawSegment(canvas, paint, segment.start, segment.end, W1.d_2.k(segment.color, totalAlpha), 0, 0);

			// Between each pair of neighbouring segments, the gap from the earlier segment's end
			// to this one's start is filled with track at trackAlpha.
			if (i > 0 && gapSize > 0)
			{
				Segment previousSegment = ((ArrayList<Segment>) state.segments).get(i - 1);
				renderer.drawSegment(canvas, paint, previousSegment.end, segment.start, W1.d_2.k(spec.trackColor, trackAlpha), gapSize, gapSize);
			}
		}

		canvas.restore();
	}
	
	public final boolean isAnimatorDisabled()
	{
		// Reads the global animator duration scale, defaulting to 1; only an exact 0 counts as
		// disabled, and only while durationScaleProvider is set.
		return durationScaleProvider != null && Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F) == 0.0F;
	}

	@Override
	public final int getIntrinsicHeight()
	{
		// The drawable is square, with its side taken from the renderer's size.
		return renderer.getSize();
	}

	@Override
	public final int getIntrinsicWidth()
	{
		return renderer.getSize();
	}
}
