/*
 * Calls back into an OnboardingWelcomeFragment, choosing the action from the mode fixed at
 * construction.
 */
package app.onboarding;

public final class OnboardingTask implements Runnable {
    public final int mode;
    public final OnboardingWelcomeFragment owner;

    public OnboardingTask(OnboardingWelcomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 shows the privacy dialog with false, and every other mode continues setup.
        switch (this.mode) {
            case 0:
                this.owner.showPrivacyDialog(false);
                return;
            default:
                this.owner.continueSetup();
                return;
        }
    }
}
