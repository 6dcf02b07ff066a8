// Stand-in for a messenger client class (outside code, a view with a cancellable progress): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Components;

public class CancellableView {

}
