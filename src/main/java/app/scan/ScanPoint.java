/*
 * Pairs a PointF with an integer index in final fields.
 */
package app.scan;

import android.graphics.PointF;

public final class ScanPoint {
	public final PointF point;
	public final int index;

	public ScanPoint(PointF point, int index) {
		super();
		this.point = point;
		this.index = index;
	}
}
