// Stand-in for the messenger client's PeriodId (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package mediasource;

public class PeriodId {
}
