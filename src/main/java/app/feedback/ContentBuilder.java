/*
 * Composable content lambda that stores three objects and, when composed, casts them and passes
 * them to one of eight composable functions chosen by index. The composer argument is forwarded to
 * each call. The objects must match the types that index's branch expects, or the cast throws
 * ClassCastException during composition.
 */
package app.feedback;

import Y.O_2;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import app.di.executors.AppHelpers;
import app.fuel.ui.FuelComposeUtils;
import app.map.MapAnalyticsViewModel;
import app.map.MapViewModel;
import app.support2.AppUtils2;
import app.ui.AnalyticsViewModel;
import app.ui.AppComposables;
import app.ui.ComposeUiHelpers;
import app.ui.InboxItemComposables;
import app.ui.InboxViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import re.notifica.inbox.models.NotificareInboxItem;

public final class ContentBuilder implements Function2 {

    public final int index;
    public final Object first, second, third;

    /**
     * The handle argument is accepted but not kept; only index decides which branch invoke takes.
     */
    public ContentBuilder(Object first, Object second, Object third, int handle, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor differs from the first only in declaring first with a narrower parameter
     * type; the stored fields come out the same.
     */
    public ContentBuilder(Object second, c8.b_2 first, Object third, int handle, int index) {
        this.index = index;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public Object invoke(Object arg, Object change) {
        Composer composer = (Composer) arg;

        switch (this.index) {
            case 0 -> {
                // Index 0 passes first, second and third in stored order, with the feedback view
                // model last.
                AppHelpers.ShowFeedbackDialogs((c8.b_2) this.first, (d8.h_2) this.second,
                        (FeedbackViewModel) this.third, composer, a0.b_2.A(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                AppHelpers.MapLocationContent((MapViewModel) this.first, (MapAnalyticsViewModel) this.second,
                        (Function0) this.third, composer, a0.b_2.A(1));
                return Unit.INSTANCE;
            }
            case 2 -> {
                O_2.a((LifecycleOwner) this.first, (Function1) this.second,
                        (Function0) this.third, composer, a0.b_2.A(1));
                return Unit.INSTANCE;
            }
            case 3 -> {
                FuelComposeUtils.TransactionLimitDialog((r9.k) this.first,
                        (Function0) this.second, (Function0) this.third,
                        composer, a0.b_2.A(1));
                return Unit.INSTANCE;
            }
            case 4 -> {
                // Index 4 passes second before first, so callers must store the inbox item in
                // second and the c8.b_2 value in first.
                InboxItemComposables.InboxItemScreen((NotificareInboxItem) this.second,
                        (c8.b_2) this.first, (InboxViewModel) this.third,
                        composer, a0.b_2.A(1));
                return Unit.INSTANCE;
            }
            case 5 -> {
                AppComposables.inboxItemCard((androidx.compose.ui.Modifier) this.first, (NotificareInboxItem) this.second,
                        (Function0) this.third, composer, a0.b_2.A(1));
                return Unit.INSTANCE;
            }
            case 6 -> {
                // Index 6 also swaps the order: the analytics view model comes from second and the
                // c8.b_2 value from first.
                ComposeUiHelpers.ShowListOrEmpty((AnalyticsViewModel) this.second,
                        (c8.b_2) this.first, (kotlinx.coroutines.CoroutineScope) this.third, composer,
                        a0.b_2.A(1));
                return Unit.INSTANCE;
            }
            default -> {
                // Any index outside 0 to 6, negatives included, reaches this branch and casts
                // first to Y4.c_2.
                AppUtils2.requirePermissions((Y4.c_2) this.first, (Function0) this.second,
                        (Function0) this.third, composer, a0.b_2.A(1));
                return Unit.INSTANCE;
            }
        }
    }
}
