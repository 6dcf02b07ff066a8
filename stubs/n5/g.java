// Stand-in for the Google datatransport library (outside code, shortened in the commit): the work queue (short name g); f runs a job.
package n5;

public class g {
    public void f(Runnable job) {
        job.run();
    }
}
