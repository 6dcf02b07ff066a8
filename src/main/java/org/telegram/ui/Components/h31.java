package org.telegram.ui.Components;

import java.util.ArrayList;

import app.ai3.AiResultCallback;
import app.util.CloudBackupUtils;

/**
 * The cloud backup upload, run on the global queue: encrypts the chosen accounts' logins with the
 * password and uploads them; onDone gets the server's answer.
 */
public final class h31 implements Runnable {
    public final ArrayList<Integer> accountIds;
    public final String password;
    public final AiResultCallback onDone;
    public final int account;

    public h31(ArrayList accountIds, String password, AiResultCallback onDone, int account) {
        this.accountIds = accountIds;
        this.password = password;
        this.onDone = onDone;
        this.account = account;
    }

    @Override
    public void run() {
        CloudBackupUtils.upload(accountIds, password, onDone);
    }
}
