// Stand-in for the messenger client's d3_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.ActionBar;

public class d3_2 {
}
