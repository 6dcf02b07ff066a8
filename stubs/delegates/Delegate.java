// Stand-in for ML Kit's model delegate creator (library, renamed): the identifier only needs one
// to be registered.
package delegates;

public class Delegate {
}
