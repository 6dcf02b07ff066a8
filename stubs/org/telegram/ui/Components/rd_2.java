// Stand-in for a messenger client component (outside code, short name rd_2) that ui.dots.ItemPanel
// is built with and keeps as `pager`; the commit calls nothing on it.
package org.telegram.ui.Components;

public class rd_2 {
}
