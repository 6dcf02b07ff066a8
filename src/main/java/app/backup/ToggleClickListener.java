/*
 * Flips the checked state of one ToggleCell on each click, passing true as setChecked's second
 * argument. Every operation value, including those not listed, takes the same toggle branch, so
 * operation does not change what a click does.
 */
package app.backup;

import android.view.View;

import org.telegram.ui.Cells.ToggleCell;

public final class ToggleClickListener implements android.view.View.OnClickListener {

    public final ToggleCell cell;
    public final int operation;

    public ToggleClickListener(ToggleCell cell, int operation) {
        this.operation = operation;
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {

        switch (this.operation) {
            case 0: {
                cell.setChecked(!cell.isChecked(), true);
                break;
            }
            case 1: {
                cell.setChecked(!cell.isChecked(), true);
                break;
            }
            case 2: {
                cell.setChecked(!cell.isChecked(), true);
                break;
            }
            default: {
                cell.setChecked(!cell.isChecked(), true);
                break;
            }
        }
    }
}
