// Stand-in for the messenger client (outside code, renamed in the commit): the delegate of a wallet transaction cell.
package org.telegram.ui.Cells;

public interface TransactionCellDelegate {
}
