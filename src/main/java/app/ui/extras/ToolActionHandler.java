package app.ui.extras;

import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.Components.t71;

import agents.AgentMarket;
import agents.AgentsFragment;
import app.ai.AiAvailability;
import app.ai.AiComposeController;
import app.ai.AiComposeHost;
import app.ai.AttachCallback;
import app.ai3.LuckgramSettings;
import app.ai4.FragmentOpener;
import app.ai4.Visible;
import app.passcode.DoubleBottomFragment;
import app.reply.SuggestionPanel;

/**
 * Merged feature handler; {@code kind} picks the role.
 * 3, 4, 6: flows a features-screen switch runs before it turns off (store-restricted channels,
 * double space, call recording); the callback gets true to go ahead. 4 asks for the main passcode
 * and clears the second one. 5: double space's turn-on flow, which opens its setup screen; the
 * setup turns the feature on itself. 7: the revoke button of the AI consent dialog.
 * 15: whether "Help me reply" is offered (setting ai_reply). 16: opens the reply suggestions
 * panel above the input and starts it.
 * 18: the AI chat's "Agents" row opens the agents screen. 19: it is shown while agents are on.
 * 20: its market hint (shown while the market is on); it opens the agents screen too.
 */
public final class ToolActionHandler implements AiAvailability, AttachCallback, FragmentOpener, Visible, d2_2 {
    public final int kind;

    public ToolActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isAvailable(AiComposeController composeHost) {
        switch (kind) {
            case 15:
                return LuckgramSettings.isEnabled("ai_reply");
            default:
                return false;
        }
    }

    @Override
    public void attach(AiComposeHost composeHost) {
        switch (kind) {
            case 16: {
                SuggestionPanel panel = new SuggestionPanel(composeHost);
                composeHost.attachView(panel.root);
                panel.requestSuggestions();
                return;
            }
        }
    }

    @Override
    public void open(BaseFragment fragment) {
        switch (kind) {
            case 18:
            case 20:
                fragment.presentFragment(new AgentsFragment());
                return;
        }
    }

    @Override
    public boolean isVisible() {
        switch (kind) {
            case 19:
                return AgentMarket.isAgentsEnabled();
            case 20:
                return AgentMarket.isMarketEnabled();
            default:
                return true;
        }
    }

    /** Turn-off flow of a feature switch. */
    public void execute(BaseFragment fragment, Utilities.Callback callback) {
        switch (kind) {
            case 4:
                DoubleBottomFragment.confirmMainPasscode((t71) fragment, () -> {
                    LuckgramSettings.removePref("double_bottom.hash");
                    LuckgramSettings.removePref("double_bottom.salt");
                    LuckgramSettings.removePref("double_bottom.visible");
                    LuckgramSettings.removePref("double_bottom.active");
                    callback.run(Boolean.TRUE);
                });
                return;
            case 3:
            case 6:
            default:
                callback.run(Boolean.TRUE);
        }
    }

    /** Turn-on flow of a feature switch. */
    public void send(BaseFragment fragment, Utilities.Callback callback) {
        switch (kind) {
            case 5:
                fragment.presentFragment(new DoubleBottomFragment());
                callback.run(Boolean.FALSE);
                return;
            default:
                callback.run(Boolean.TRUE);
        }
    }

    /** Kind 7: the consent is withdrawn; the next AI request asks again. */
    @Override
    public void l(AlertDialog dialog, int which) {
        if (kind == 7) {
            LuckgramSettings.putBoolean2("ai_consent", false);
        }
    }
}
