package app.feedback;

/**
 * A holder for the sheetLambda.
 */
public abstract class FeedbackSheetHolder {

    /**
     * Built once at class load around the single FeedbackTextContent instance.
     */
    public static final i0.c_2 sheetLambda = new i0.c_2(
            159837317, FeedbackTextContent.INSTANCE, false);
}
