package app.functions;

/** Receives a picked colour (ARGB). */
public interface ColorCallback {
    void accept(int color);
}
