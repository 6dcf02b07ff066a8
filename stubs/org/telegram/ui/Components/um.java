// Stand-in for the messenger client's photo viewer place provider of the attach layout (outside
// code, short name um).
package org.telegram.ui.Components;

public class um {
}
