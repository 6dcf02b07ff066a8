// Stand-in for ML Kit's MlKitException (library, renamed).
package errors;

public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }
}
