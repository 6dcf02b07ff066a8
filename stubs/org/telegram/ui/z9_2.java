// Stand-in for a messenger client Cast media listener (outside code, short name z9_2) that the
// remote media client gets when a session starts.
package org.telegram.ui;

public class z9_2 {
}
