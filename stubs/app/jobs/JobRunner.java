// Stand-in for the messenger client's JobRunner (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.jobs;

public class JobRunner {

    public void finish(app.jobs.BaseJob p0, boolean p1) {}
}
