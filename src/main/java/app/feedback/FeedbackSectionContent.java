/*
 * Composable section content for the feedback screen, selected by index. Index 0 draws the fuel
 * type label for the view model's current feedback item. Any other index draws a TitledSection
 * from the item's name and description, whose slot is a nested index-0 instance over the same view
 * model.
 */
package app.feedback;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.runtime.Composer;
import app.di.executors.AppHelpers;
import app.feedback2.FeedbackItem;
import app.support.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The section content.
 */
public final class FeedbackSectionContent implements Function2 {
    public final int index;
    public final FeedbackViewModel viewModel;

    public FeedbackSectionContent(FeedbackViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg, Object change) {
        Composer composer = (Composer) arg;
        switch (index) {
            case 0 -> {
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // may skip, nothing is emitted and the composer jumps to the end of the group.
                if ((((Number) change).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label reads getFeedbackItem at composition time, so it shows whatever
                    // item the view model holds at that moment.
                    AppHelpers.FuelTypeLabel(this.viewModel.getFeedbackItem(), composer, 0);
                }
            }
            default -> {
                if ((((Number) change).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FeedbackViewModel model0 = this.viewModel;
                    FeedbackItem item0 = model0.getFeedbackItem();
                    // The item is fetched twice: name comes from the first fetch and description
                    // from the second.
                    FeedbackItem item1 = model0.getFeedbackItem();
                    // The slot shares this view model, so the label and the title row read from
                    // the same source.
                    AppUtils.TitledSection(b_2.k(m0.p_2.a, 24, 16),
                            i0.d_2.e(2063840538, new FeedbackSectionContent(model0, 0), composer),
                            item0.name, item1.description,
                            false, null, composer, 54, 48);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
