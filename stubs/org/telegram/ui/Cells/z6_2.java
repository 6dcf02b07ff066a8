// Stand-in for the messenger client's ShadowSectionCell (outside code, short name z6_2): the
// gap with a shadow between list sections.
package org.telegram.ui.Cells;

public class z6_2 extends android.view.View {
    public z6_2(android.content.Context context, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        super(context);
        setMinimumHeight(org.telegram.messenger.AndroidUtilities.dp(12));
    }
}
