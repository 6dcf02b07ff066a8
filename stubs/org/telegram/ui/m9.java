// Stand-in for the messenger client's activity (short name m9).
package org.telegram.ui;

public class m9 {
}
