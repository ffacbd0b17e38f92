/*
 * Keeps one TextView reference, fixed at construction and never reassigned.
 */
package app.textview;

import android.widget.TextView;

public final class TextViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        this.textView = textView;
    }
}
