// Stand-in for the messenger client's RecyclerListView.Holder (outside code, short name mm0).
package org.telegram.ui.Components;

import android.view.View;

import n4.i1_2;

public class mm0 extends i1_2 {
    public mm0(View itemView) {
        super(itemView);
    }
}
