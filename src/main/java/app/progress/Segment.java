/*
 * Holds one coloured arc of the indicator as start and end fractions of the circle, plus its
 * colour.
 */
package app.progress;

public final class Segment
{
	public float start;
	public float end;
	public int color;
}
