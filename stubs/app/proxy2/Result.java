// Stand-in for ML Kit's logged result wrapper (library, renamed into app.proxy2).
package app.proxy2;

public class Result {
    public final Object payload;

    public Result(Object payload) {
        this.payload = payload;
    }
}
