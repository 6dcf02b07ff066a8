// Stand-in for the messenger client's theme-change delegate (outside code, short name c6_2): e()
// recomputes colours after a theme change.
package org.telegram.ui.ActionBar;

public interface c6_2 {
    void e();
}
