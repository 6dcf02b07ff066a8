/*
 * Turns a tap in the report-reason list into a background report request for the shown person.
 */
package app.nearby;

import android.content.DialogInterface;

import org.json.JSONObject;
import org.telegram.messenger.FileLog;

import app.ai3.AiClient;

/**
 * Report-reason picker of a nearby person (kind 0): the picked index is a
 * ProfileHelper.REPORT_REASONS entry, sent with the person's id to /v1/nearby/report.
 */
public final class DeleteDialogBuilder implements DialogInterface.OnClickListener {
    public final int kind;
    public final NearbyFragment owner;
    public final NearbyPerson person;

    public DeleteDialogBuilder(int kind, NearbyFragment owner, NearbyPerson person) {
        this.kind = kind;
        this.owner = owner;
        this.person = person;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative which values come from dialog buttons, not list items, and an index past
        // REPORT_REASONS would throw, so both cases return without sending anything.
        if (which < 0 || which >= ProfileHelper.REPORT_REASONS.length) {
            return;
        }
        try {
            JSONObject body = new JSONObject()
                    .put("user", person.id)
                    .put("reason", ProfileHelper.REPORT_REASONS[which]);
            AiClient.getInstance().runInBackground("POST", "/v1/nearby/report", body, new ReportCallback(owner));
        } catch (Exception e) {
            // Any failure in building the body or starting the request is only logged, and the
            // dialog gives the user no feedback.
            FileLog.e(e);
        }
    }
}
