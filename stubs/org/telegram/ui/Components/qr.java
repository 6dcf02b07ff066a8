// Stand-in for the messenger client's qr (outside code; the commit names it app.qr, which clashes
// with the fork's package app.qr, so callers name it org.telegram.ui.Components.qr): only named by
// the commit's merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class qr {
}
