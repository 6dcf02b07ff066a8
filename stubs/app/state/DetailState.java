// Stand-in for commonmark's table-cell alignment (outside code, renamed app.state.DetailState; the
// table parser ae.b_2 also called it app.state.c_2): StatefulRecord, the table cell, holds one.
package app.state;

public final class DetailState {
}
