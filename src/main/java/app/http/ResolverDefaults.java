/*
 * Shares one DefaultMaxPerRoute instance, which returns 2 for every route.
 */
package app.http;

public abstract class ResolverDefaults {
    public static final DefaultMaxPerRoute instance = new DefaultMaxPerRoute();
}
