package app.folders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Click listener; kind picks the action. Kind 0: the remove button of a keyword row in
 * KeywordFolderFragment removes the field and its row; removing the last one leaves a new empty
 * field, so there is always one to type into.
 */
public final class RowClickListener implements View.OnClickListener {
    public final KeywordFolderFragment fragment;
    public final View field;
    public final View row;
    public final Context context;
    public final int kind;

    public RowClickListener(KeywordFolderFragment fragment, View field, View row, Context context, int kind) {
        this.fragment = fragment;
        this.field = field;
        this.row = row;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            default:
                fragment.keywordFields.remove(field);
                ViewGroup parent = (ViewGroup) row.getParent();
                if (parent != null) {
                    parent.removeView(row);
                }
                if (fragment.keywordFields.isEmpty()) {
                    fragment.addKeywordField(context, "");
                }
                return;
        }
    }
}
