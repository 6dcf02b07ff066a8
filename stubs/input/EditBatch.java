// Stand-in for the messenger client's EditBatch (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package input;

public class EditBatch {

    public void beginBatchEdit() {}
    public void endBatchEdit() {}
}
