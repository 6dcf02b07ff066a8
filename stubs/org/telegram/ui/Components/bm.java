// Stand-in for a messenger client host of a section list (outside code, short name Components.bm).
package org.telegram.ui.Components;

public class bm extends ri_2 {
}
