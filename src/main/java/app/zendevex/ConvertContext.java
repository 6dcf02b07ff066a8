/*
 * Pairs an edit dialog with the conversion job it started, for later callback checks.
 */
package app.zendevex;

public final class ConvertContext {
    public final ZendeVexEditDialog dialog;
    public final ConvertJob job;

    public ConvertContext(ZendeVexEditDialog dialog, ConvertJob job) {
        this.dialog = dialog;
        this.job = job;
    }
}
