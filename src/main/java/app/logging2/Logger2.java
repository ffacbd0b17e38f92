/*
 * Logging contract: log takes one message, and withTag derives another Logger2 from an owner and a
 * tag.
 */
package app.logging2;

public interface Logger2 {
    void log(String message);
    Logger2 withTag(Object owner, String tag);
}
