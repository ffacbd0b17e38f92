package app.request;

/** The request that HeaderAuthenticator adds its headers for; the tree reads none of its members. */
public abstract class RequestContext {
}
