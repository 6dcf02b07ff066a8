// Stand-in for ML Kit's logging event envelope (library, renamed into app.proxy2).
package app.proxy2;

public class ResultEnvelope {
    public final Object event;

    public ResultEnvelope(Object event) {
        this.event = event;
    }
}
