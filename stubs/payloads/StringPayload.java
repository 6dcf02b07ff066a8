// Stand-in for ML Kit's string result payload (library, renamed).
package payloads;

public class StringPayload {
    public String text;
}
