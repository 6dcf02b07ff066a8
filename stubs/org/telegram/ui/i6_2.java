// Stand-in for the messenger client's cache-settings refresh callback (outside code, short name
// i6_2): run() redraws the screen after the cache limit changed.
package org.telegram.ui;

public interface i6_2 extends Runnable {
}
