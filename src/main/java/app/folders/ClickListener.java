/*
 * Handles taps on a KeywordFolderView: kind 0 dismisses the banner, and any other kind reloads its
 * chats with loadChats(true).
 */
package app.folders;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final KeywordFolderView holder;

    public ClickListener(KeywordFolderView keywordFolderView, int kind) {
        this.kind = kind;
        this.holder = keywordFolderView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KeywordFolderView keywordFolderView = this.holder;
                // Set before hiding so that ResultCallback kind 0, which does not make the view
                // visible while expanded is true, keeps it hidden after later results.
                keywordFolderView.expanded = true;
                keywordFolderView.setVisibility(8);
                return;
            default:
                this.holder.loadChats(true);
                return;
        }
    }
}
