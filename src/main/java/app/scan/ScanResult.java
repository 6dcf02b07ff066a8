/*
 * Holds an integer type plus Arrays.asList views of the given point and item arrays; null arrays
 * throw.
 */
package app.scan;

import java.util.Arrays;
import java.util.List;

public final class ScanResult {
	public final int type;
	public final List points;
	public final List items;

	public ScanResult(int type, ScanPoint[] points, ScanObject[] items) {
		super();
		this.type = type;
		this.points = Arrays.asList(points);
		this.items = Arrays.asList(items);
	}
}
