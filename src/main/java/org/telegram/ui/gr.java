/*
 * Keeps every input of the backup password dialog, so the dialog's button callback can pass them,
 * together with the dialog itself, to one static upload routine.
 */
package org.telegram.ui;

import android.app.Activity;

import java.util.ArrayList;

import app.backup.CloudBackupFragment;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.Cells.a2_2;
import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * OK button of the cloud backup password dialog: checks the fields and starts the upload
 * (CloudBackupFragment.startBackup), which closes the dialog only when the checks pass.
 */
public final class gr implements d2_2 {
    public final CloudBackupFragment fragment;
    public final EditTextBoldCursor passwordField;
    public final Activity activity;
    public final EditTextBoldCursor repeatField;
    public final a2_2 rememberBox;
    public final boolean requireRemember;
    /**
     * The account list is stored as the same object that was given and forwarded to startBackup
     * without being copied.
     */
    public final ArrayList accountIds;

    public gr(CloudBackupFragment fragment, EditTextBoldCursor passwordField, Activity activity, EditTextBoldCursor repeatField,
              a2_2 rememberBox, boolean requireRemember, ArrayList accountIds) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.activity = activity;
        this.repeatField = repeatField;
        this.rememberBox = rememberBox;
        this.requireRemember = requireRemember;
        this.accountIds = accountIds;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        // The dialog is handed over rather than dismissed here, so closing it stays with
        // startBackup. The which argument is ignored, so any button wired to this object starts
        // the same routine.
        CloudBackupFragment.startBackup(fragment, passwordField, activity, repeatField, rememberBox, requireRemember, accountIds, dialog);
    }
}
