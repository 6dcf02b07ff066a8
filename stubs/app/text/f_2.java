// Stand-in for a renamed Kotlin runtime base class (outside code, short name app.text.f_2) that
// the template classes extend; it adds no members the commit uses.
package app.text;

public abstract class f_2 {
}
