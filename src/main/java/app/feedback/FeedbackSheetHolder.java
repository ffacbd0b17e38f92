/*
 * Holds one composable lambda built from FeedbackTextContent.INSTANCE, created once when the class
 * initialises and shared by every user.
 */
package app.feedback;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * A holder for the sheetLambda.
 */
public abstract class FeedbackSheetHolder {

    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(
            159837317, false, FeedbackTextContent.INSTANCE);
}
