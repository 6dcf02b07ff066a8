// Stand-in for the messenger client's cell (short name Cells.l9_2).
package org.telegram.ui.Cells;

public class l9_2 {
}
