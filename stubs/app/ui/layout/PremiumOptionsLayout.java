// Stand-in for the messenger client's PremiumOptionsLayout (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.layout;

public class PremiumOptionsLayout {
    public java.util.ArrayList options = new java.util.ArrayList();
}
