// Stand-in for the media player library (outside code, renamed in the commit)'s player state snapshot (renamed app.model.ModelState).
package app.model;

public class ModelState {
}
