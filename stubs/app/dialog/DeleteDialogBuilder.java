// Stand-in for a messenger client dialog builder (outside code) whose span data is applied to a text.
package app.dialog;

public class DeleteDialogBuilder {
    public Object spanData;
}
