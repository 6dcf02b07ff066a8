// Stand-in for the credentials library (outside code, renamed and shortened in the commit): hands an error to the create callback (short name c1.a_2).
package c1;

public class a_2 implements Runnable {
    public final e_2 controller;
    public final Object error;
    public final int kind;

    public a_2(e_2 controller, Object error, int kind) {
        this.controller = controller;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
