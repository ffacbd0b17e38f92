/*
 * Contract pairing write, which takes a tag and a message, with a no-argument clear.
 */
package app.logging2;

public interface Sink {
    void write(String tag, String message);
    void clear();
}
