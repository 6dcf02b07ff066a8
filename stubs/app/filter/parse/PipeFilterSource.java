// Stand-in for commonmark's table-block parser marker (outside code, renamed
// app.filter.parse.PipeFilterSource).
package app.filter.parse;

public interface PipeFilterSource {
}
