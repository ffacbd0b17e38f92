/*
 * Exposes one shared instance of this AppHelpers subclass through INSTANCE.
 */
package app.geo;

import app.util4.AppHelpers;

public final class SharedInstance extends AppHelpers {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
