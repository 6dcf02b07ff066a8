package app.link;

/**
 * Alias so that {@link LinkOpenTask} can name the locale holder type.
 */
final class LocalizedStrings extends app.link.LocalizedStrings {
    /**
     * The flag chooses Chinese strings; it is passed to the superclass unchanged.
     */
    private LocalizedStrings(boolean chinese) {
        super(chinese);
    }
}
