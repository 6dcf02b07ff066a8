package app.backup;

/** The backup password does not open the file (the authentication tag did not match). */
public final class WrongPasswordException extends Exception {

    public WrongPasswordException(String message) {
        super(message);
    }
}
