/*
 * Callback contract with one no-argument method named from that returns nothing.
 */
package app.callbacks2;

public interface Notifier {
    void from();
}
