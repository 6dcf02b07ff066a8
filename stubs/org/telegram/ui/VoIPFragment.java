// Stand-in for the messenger client's call screen, VoIPFragment (outside code): a one-on-one call
// with a user, opened from the profile page. It starts the call (VoIPService stand-in), shows the
// call state, the fork's Record button (RecordButton) and "End call", which hangs up. Leaving the
// screen hangs up a running call.
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicLong;

import org.telegram.luckgram.callrec.RecordButton;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.ui.ActionBar.BaseFragment;

public class VoIPFragment extends BaseFragment implements VoIPService.StateListener {
    private static final AtomicLong lastCallId = new AtomicLong();

    public final long userId;
    public VoIPService service;
    public TextView statusView;
    public RecordButton recordButton;

    public VoIPFragment(long userId) {
        this.userId = userId;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(DialogsActivity.getDialogName(currentAccount, userId));
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(32, 64, 32, 32);
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        page.addView(statusView);
        recordButton = new RecordButton(getParentActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 96);
        lp.topMargin = 48;
        page.addView(recordButton, lp);
        TextView end = new TextView(context);
        end.setText("End call");
        end.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        end.setPadding(32, 48, 32, 48);
        end.setOnClickListener(v -> {
            if (service != null) {
                service.hangUp();
            }
        });
        page.addView(end);
        fragmentView = page;
        service = VoIPService.start(currentAccount, getMessagesController().getUser(userId), lastCallId.incrementAndGet());
        service.stateListeners.add(this);
        service.ring();
        return fragmentView;
    }

    @Override
    public void onStateChanged(int state) {
        statusView.setText(state == VoIPService.STATE_ESTABLISHED ? "Connected" : state == VoIPService.STATE_RINGING ? "Ringing…" : "Call ended");
        recordButton.updateState();
    }

    @Override
    public void onFragmentDestroy() {
        if (service != null && service.getCallState() != VoIPService.STATE_ENDED) {
            service.hangUp();
        }
        super.onFragmentDestroy();
    }
}
