package app.callbacks;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.dispatch2.Plan;
import app.dispatch2.ProStatus;
import app.dispatch2.ProtocolParser;
import app.onboarding.OnboardingFragment;

/**
 * Answer of a request; kind picks it. Kind 15: the Pro plans (GET /v1/billing/plans) for the
 * onboarding's Pro step: the first plan is offered on the step's button, and billing counts as
 * off when the server says sales are off. An error leaves the step as it is.
 */
public final class RequestCallback implements AiResultCallback {
    public final Object target;
    public final int kind;

    public RequestCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 15: {
                ProStatus status = ProtocolParser.parseProStatus((JSONObject) result);
                AndroidUtilities.runOnUIThread(() -> {
                    OnboardingFragment fragment = (OnboardingFragment) target;
                    fragment.billingRequest = null;
                    fragment.billingEnabled = fragment.billingEnabled && status.enabled;
                    fragment.callback = status.plans.isEmpty() ? null : (Plan) status.plans.get(0);
                    if (fragment.steps != null && fragment.fragmentView != null) {
                        fragment.showStep(false);
                    }
                });
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 15:
                AndroidUtilities.runOnUIThread(() -> ((OnboardingFragment) target).billingRequest = null);
                return;
            default:
                return;
        }
    }
}
