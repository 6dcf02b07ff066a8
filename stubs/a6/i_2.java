// Stand-in for a library task (outside code, short name a6.i_2): a runnable posted to a handler.
package a6;

public interface i_2 extends Runnable {
}
