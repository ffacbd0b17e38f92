package app.connect;

import lambdas.ComposableLambda;

public abstract class Defaults {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final ComposableLambda defaultSpec = new ComposableLambda(734522130, ContentTextLambda.instance, false);
}
