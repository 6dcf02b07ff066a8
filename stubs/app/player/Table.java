// Stand-in for a renamed library table (outside code, app.player.Table) that the base player can hold.
package app.player;

public class Table {
}
