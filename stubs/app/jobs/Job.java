// Stand-in for the messenger client's Job (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.jobs;

public class Job extends BaseJob {
}
