/*
 * Abstract View subclass that only passes the context to View.
 */
package ui.view;

import android.content.Context;
import android.view.View;

/**
 * Basic view base class
 */
public abstract
class CustomView extends View {
    public
    CustomView(Context context) {
        super(context);
    }
}
