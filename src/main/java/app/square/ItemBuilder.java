/*
 * Contract for anything that appends list items to an ArrayList supplied by the caller.
 */
package app.square;

import java.util.ArrayList;

public interface ItemBuilder {
    void addItems(ArrayList items);
}
