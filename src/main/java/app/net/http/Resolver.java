/*
 * Looks up an object for a given path string.
 */
package app.net.http;

public interface Resolver {
    Object resolve(String path);
}
