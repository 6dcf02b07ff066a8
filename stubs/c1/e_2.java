// Stand-in for the credentials library (outside code, renamed and shortened in the commit): the create-credential controller (short name c1.e_2); g_2 is its executor.
package c1;

import java.util.concurrent.Executor;

public class e_2 {
    public Executor g_2 = Runnable::run;
}
