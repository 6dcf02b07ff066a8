package app.buffers;

/**
 * A growable-free character trace buffer (renamed library code): buffer holds the characters and
 * position how many are written; toString gives the written part.
 */
public final class ApiResponse {
    public Object buffer;
    public int position;

    public ApiResponse(int capacity) {
        this.buffer = new char[capacity];
    }

    @Override
    public String toString() {
        return new String((char[]) buffer, 0, position);
    }
}
