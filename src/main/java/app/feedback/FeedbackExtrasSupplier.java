/*
 * Reads launch extras from the FeedbackActivity's intent. Index 0 decodes a FeedbackItem from a
 * JSON string extra and throws if none can be produced; any other index returns the price-only
 * boolean extra.
 */
package app.feedback;

import android.app.Activity;
import app.feedback2.FeedbackItem;
import kotlin.jvm.functions.Function0;
import nl.qualadex.one.presentation.feedback.FeedbackActivity;

public final class FeedbackExtrasSupplier implements Function0 {
    public final int index;
    public final FeedbackActivity activity;

    /**
     * handle is stored as the index that invoke switches on.
     */
    public FeedbackExtrasSupplier(FeedbackActivity activity, int handle) {
        this.index = handle;
        this.activity = activity;

    }

    @Override
    public Object invoke() {
        Activity activity = this.activity;
        switch (this.index) {
            case 0:
                // Feedback item passed as JSON in the intent
                String stringExtra = activity.getIntent().getStringExtra("feedback_item_intent_id");
                if (stringExtra != null) {
                    kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
                    // Decoding uses the default Json configuration with FeedbackItem's serializer.
                    // Malformed JSON makes decodeFromString throw before the null check is
                    // reached.
                    FeedbackItem item = (FeedbackItem) json.decodeFromString((kotlinx.serialization.KSerializer) FeedbackItem.Companion.serializer(), stringExtra);
                    if (item != null) {
                        return item;
                    }
                }
                // A missing extra or a null decode result ends here, so index 0 never yields null.
                throw new IllegalStateException("feedbackItem required");
            default: // 1
                // The boolean is boxed on return and is false when the extra is absent.
                return activity.getIntent().getBooleanExtra("show_only_price_feedback_intent_id", false);
        }
    }
}
