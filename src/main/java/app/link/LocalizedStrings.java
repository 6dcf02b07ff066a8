package app.link;

/**
 * Locale holder of the QR scan texts: the flag chooses Chinese strings.
 */
public final class LocalizedStrings {
    public final boolean chinese;

    LocalizedStrings(boolean chinese) {
        this.chinese = chinese;
    }

    public boolean isChinese() {
        return chinese;
    }
}
