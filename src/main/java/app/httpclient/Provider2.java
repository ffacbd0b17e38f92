/*
 * Untyped supplier contract whose single get method returns an Object.
 */
package app.httpclient;

public interface Provider2 {

    Object get();
}
