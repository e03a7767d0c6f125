/*
 * Sets up the canvas and the renderer's geometry before a circular indicator's arcs are drawn. It
 * moves the origin to the indicator's centre, rotates so that zero points up, scales to the bounds
 * and clips to the indicator's square. It then works out where the track starts, the corner values
 * scaled by fraction, and how much of the track to draw, and shifts these while show or hide
 * animations run.
 */
package app.progress;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class IndicatorRenderer
{
	public IndicatorSpec spec;
	
	public final void drawIndicator(Canvas canvas, Rect bounds, float fraction, boolean showAnimationDelay, boolean showCompleteEndAnimation)
	{
		spec.validate();

		CircularRenderer renderer = (CircularRenderer) this;
		// Separate horizontal and vertical scales let non-square bounds stretch the drawing; for
		// example, size 40 in bounds 80 wide gives a scale of 2.
		float scale = (float) bounds.width() / (float) renderer.getSize();
		float verticalScale = (float) bounds.height() / (float) renderer.getSize();
		float centerInPx = (spec.size) / 2f + spec.inset;

		canvas.translate(bounds.left + centerInPx * scale, bounds.top + centerInPx * verticalScale);
		// Rotating by -90 degrees puts the progress start at the top.
		canvas.rotate(-90);
		canvas.scale(scale, verticalScale);

		// A non-zero direction mirrors the drawing
		if(spec.direction != 0)
			canvas.scale(1, -1);

		canvas.clipRect(-centerInPx, -centerInPx, centerInPx, centerInPx);

		renderer.hasWavyEnd = spec.thickness / 2 <= spec.cornerRadius;
		renderer.fractionInTrack = spec.thickness * fraction;
		renderer.fractionInLevel = Math.min(spec.thickness / 2, spec.cornerRadius) * fraction;
		// Example: size 40 and thickness 4 give a trackStart of 18.
		float trackStart = (spec.size - spec.thickness) / 2f;
		renderer.trackStart = trackStart;

		// While showing or hiding, the track moves outward or inward with the fraction
		if (showAnimationDelay || showCompleteEndAnimation)
		{
			// Example: fraction 0.5 and thickness 4 shift trackStart by 1, outward here and inward
			// in the branch below.
			if (showAnimationDelay && spec.showBehavior == 2 || showCompleteEndAnimation && spec.hideBehavior == 1)
			{
				renderer.trackStart = (1f - fraction) * spec.thickness / 2f + trackStart;
			}
			else if (showAnimationDelay && spec.showBehavior == 1 || showCompleteEndAnimation && spec.hideBehavior == 2)
			{
				renderer.trackStart = trackStart - (1f - fraction) * spec.thickness / 2f;
			}
		}

		// hideBehavior 3 shrinks the drawn track with the fraction; every other case draws the
		// whole track.
		if (showCompleteEndAnimation && spec.hideBehavior == 3)
		{
			renderer.trackFraction = fraction;
			return;
		}
		renderer.trackFraction = 1f;
	}
}
