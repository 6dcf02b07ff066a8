// Stand-in for the messenger client (outside code, renamed in the commit): a cell that belongs to a list controller (controller.adapter.state.animating).
package org.telegram.ui;

public interface CellOwner {
    class State {
        public boolean animating;
    }

    class Adapter {
        public final State state = new State();
    }

    class Controller {
        public final Adapter adapter = new Adapter();
    }

    Controller controller = new Controller();
}
