// Stand-in for the messenger client's send options of the dialog picker (outside code, short name
// ch1): extra options passed along with the chosen dialogs; none are used here.
package org.telegram.ui;

public class ch1 {
}
