package app.util;

/** Options a CompositeListener and its listeners are built with; the commit reads none of them. */
public final class ListenerOptions {
}
