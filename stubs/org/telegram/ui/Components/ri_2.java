// Stand-in for a messenger client host of a section list (outside code, short name ri_2).
package org.telegram.ui.Components;

public class ri_2 {
}
