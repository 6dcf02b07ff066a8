/*
 * Single-call transport contract: execute sends the method, URL, headers and body, and returns an
 * HttpResponse or throws IOException.
 */
package app.ai3;

import java.io.IOException;
import java.util.LinkedHashMap;

public interface HttpTransport {
    HttpResponse execute(String method, String url, LinkedHashMap headers, byte[] body) throws IOException;
}
