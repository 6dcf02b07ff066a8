/*
 * One plan from parseProStatus, where its stars is always above zero.
 */
package app.dispatch2;

public final class Plan {
    public int days;
    public String id;
    public int stars;
}
