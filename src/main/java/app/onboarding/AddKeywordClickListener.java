package app.onboarding;

/** The onboarding steps, in the order the onboarding shows them. */
public enum AddKeywordClickListener {
    AI,
    AGENTS,
    SUMMARY,
    DISCOVER,
    PRO
}
