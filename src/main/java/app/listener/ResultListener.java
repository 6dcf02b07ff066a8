/*
 * Callback that receives a result as a bundle key and a Node.
 */
package app.listener;

import node.Node;

public interface ResultListener {
    void onResult(String bundleKey, Node data);
}
