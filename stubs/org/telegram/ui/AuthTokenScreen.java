// Stand-in for the messenger client's payment form (outside code), opened by an invoice's Pay
// button in a chat: the card fields and a Pay button that has the fork's TokenFetchTask fetch a card
// token from the invoice's payment provider, then shows the token (or the provider's error).
package org.telegram.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.access.AccessRequest;
import app.token.TokenFetchTask;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public class AuthTokenScreen extends BaseFragment {
    /** Set once the screen is closed; late answers are then dropped. */
    public boolean closed;
    /** The card token as {"type","id"} JSON, once fetched. */
    public String tokenJson;
    private final TLRPC.TL_messageMediaInvoice invoice;
    private TextView status;

    public AuthTokenScreen(TLRPC.TL_messageMediaInvoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public android.view.View createView(Context context) {
        actionBar.setTitle(invoice.title);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText number = field(page, "Card number");
        EditText expiry = field(page, "MM/YY");
        EditText cvc = field(page, "CVC");
        Button pay = new Button(context);
        pay.setText("Pay");
        pay.setOnClickListener(v -> {
            status.setText("Checking card…");
            String card = number.getText() + "|" + expiry.getText() + "|" + cvc.getText();
            new TokenFetchTask(null, card, new AccessRequest(invoice.provider), new AuthTokenCallback(this)).execute();
        });
        page.addView(pay);
        status = new TextView(context);
        page.addView(status);
        fragmentView = page;
        return page;
    }

    private static EditText field(LinearLayout page, String hint) {
        EditText field = new EditText(page.getContext());
        field.setHint(hint);
        page.addView(field);
        return field;
    }

    /** The token is here: the form goes on with it. */
    public void onTokenReady() {
        status.setText("Card token: " + tokenJson);
    }

    public void showError(Exception error) {
        status.setText("Card not accepted: " + error.getMessage());
    }

    @Override
    public void onFragmentDestroy() {
        closed = true;
        super.onFragmentDestroy();
    }
}
