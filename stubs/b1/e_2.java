// Stand-in for the credentials library (outside code, renamed and shortened in the commit): the sign-in controller (short name b1.e_2); f gives its executor.
package b1;

import java.util.concurrent.Executor;

public class e_2 {
    public Executor executor = Runnable::run;

    public Executor f() {
        return executor;
    }
}
