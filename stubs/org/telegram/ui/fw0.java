// Stand-in for the messenger client's screen (short name fw0).
package org.telegram.ui;

public class fw0 {
}
