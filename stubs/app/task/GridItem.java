// Stand-in for a messenger client piece renamed into app.task, an item of a grid (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.task;

public class GridItem {

}
