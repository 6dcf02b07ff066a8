package app.dispatch2;

/** One slot of the per-value table that TypedCallback kind 20 holds. */
public class Tuple {
}
