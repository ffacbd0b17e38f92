/*
 * Checked exception with no message, cause or state of its own.
 */
package app.map;

public final class MapLoadException extends Exception {
}
