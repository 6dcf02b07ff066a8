/*
 * A Callable2 that is also Annotated and adds the modifier queries external, infix, inline,
 * operator and suspend.
 */
package reflect;

public interface Function extends Callable2, app.function.Annotated {

    public abstract boolean isExternal();

    public abstract boolean isInfix();

    public abstract boolean isInline();

    public abstract boolean isOperator();

    public abstract boolean isSuspend();

}
