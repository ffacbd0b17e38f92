/*
 * Zero-argument action bound to a FeedbackViewModel; index picks what one invocation does. Index 0
 * starts the submit coroutine, 1 through 6 call sendFeedback, and 7 through 10 overwrite the UI
 * state with a copy of the current one. Any other index logs a feedback-view analytics event.
 * Every branch returns Unit.
 */
package app.feedback;

import R9.E_2;
import app.ui3.AnalyticsLogger;
import androidx.lifecycle.ViewModelKt;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A class used for cached methods.
 */
public final class FeedbackActionCallback implements Function0 {
    public final int index;
    public final FeedbackViewModel viewModel;

    public FeedbackActionCallback(FeedbackViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0 -> {
                FeedbackViewModel model = this.viewModel;
                // The lambda given to E_2.z ignores its scope parameter and calls
                // FeedbackSubmitCoroutine with the view model and the continuation it receives.
                // The view model's scope is the first argument, and the two nulls and 3 are passed
                // as written.
                E_2.z(ViewModelKt.getViewModelScope(model), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> FeedbackSubmitCoroutineKt.FeedbackSubmitCoroutine(model, continuation), 3);
                return Unit.INSTANCE;

            }
            case 1 -> {
                // Indexes 1 through 6 make this same call, so any of them triggers sendFeedback.
                this.viewModel.sendFeedback();
                return Unit.INSTANCE;
            }
            case 2 -> {
                this.viewModel.sendFeedback();
                return Unit.INSTANCE;
            }
            case 3 -> {
                this.viewModel.sendFeedback();
                return Unit.INSTANCE;
            }
            case 4 -> {
                this.viewModel.sendFeedback();
                return Unit.INSTANCE;
            }
            case 5 -> {
                this.viewModel.sendFeedback();
                return Unit.INSTANCE;
            }
            case 6 -> {
                this.viewModel.sendFeedback();
                return Unit.INSTANCE;
            }
            case 7 -> {
                FeedbackViewModel model = this.viewModel;
                // Indexes 7 and 8 write the same copy. Indexes 9 and 10 write one that differs
                // only in the trailing integer passed to FeedbackState.copy, and both build on the
                // state read from getUiState.
                model.setUiState(FeedbackState.copy(model.getUiState(), false, null, false, false, false, false, false, false, false, 3967));
                return Unit.INSTANCE;
            }
            case 8 -> {
                FeedbackViewModel model = this.viewModel;
                model.setUiState(FeedbackState.copy(model.getUiState(), false, null, false, false, false, false, false, false, false, 3967));
                return Unit.INSTANCE;
            }
            case 9 -> {
                FeedbackViewModel model = this.viewModel;
                model.setUiState(FeedbackState.copy(model.getUiState(), false, null, false, false, false, false, false, false, false, 3583));
                return Unit.INSTANCE;
            }
            case 10 -> {
                FeedbackViewModel model = this.viewModel;
                model.setUiState(FeedbackState.copy(model.getUiState(), false, null, false, false, false, false, false, false, false, 3583));
                return Unit.INSTANCE;
            }
            default -> { // 11
                FeedbackViewModel model = this.viewModel;
                // Any index outside 0 to 10, negatives included, records FEEDBACK_VIEW through the
                // view model's analytics event manager.
                AnalyticsLogger.trackEvent(model.getAnalyticsEventManager(), AnalyticsEvent.FEEDBACK_VIEW);
                return Unit.INSTANCE;
            }
        }
    }
}
