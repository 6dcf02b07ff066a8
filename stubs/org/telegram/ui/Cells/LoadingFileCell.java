// Stand-in for a messenger client cell that observes a loading file (outside code).
package org.telegram.ui.Cells;

public class LoadingFileCell {
}
