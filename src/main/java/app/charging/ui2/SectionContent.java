/*
 * Provides three kinds of composable section content, selected by mode, over one item and a
 * compact flag. Mode 0 draws the favourite icon for a SaveableLocation; PlaceDetailContent uses it
 * inside its toggle. Mode 1 treats the item as a MarkerItem and draws one page per entry in
 * LayoutUtils.PageDefs. Each page gets its own remembered PageAction attached through
 * ComposeBridge.semantics. Any other mode passes the item as a ZonedDateTime to d_2.j. Modes 0 and
 * the default skip recomposition with the same flag test.
 */
package app.charging.ui2;

import app.common.UnitValue;
import app.compose.bridge.ComposeBridge;
import app.core2.IconComposable;
import app.core2.LayoutUtils;
import app.core2.MarkerItem;
import app.core2.PageAction;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.fuel.ui.FuelComposeUtils;
import app.graphics.Color2;
import app.location.SaveableLocation;
import app.modifier.MapLayerHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.runtime.EmptyValue;
import com.bumptech.glide.d_2;

import java.time.ZonedDateTime;

public final class SectionContent implements TwoArgFunction {
    public final int mode;
    public final Object item;
    public final boolean compact;

    public SectionContent(int mode, Object item, boolean compact) {
        this.mode = mode;
        this.item = item;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer an = (Composer) p1;
                // Skips only when the changed flags' low two bits are 2 and the composer is
                // already skipping. For example, p2 = 2 can skip, but p2 = 0 always redraws.
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl ComposersComposer = (ComposerImpl) an;
                    if (ComposersComposer.getSkipping()) {
                        ComposersComposer.skipToGroupEnd();
                        break;
                    }
                }
                // A favourite always gets the first icon. Otherwise compact selects the middle id
                // and non-compact the last. For example, isFavourite false with compact true loads
                // 2131231015.
                IconComposable.render(FuelComposeUtils.loadVectorPainter(((SaveableLocation) this.item).isFavourite ? 2131231014 : !this.compact ? 2131231016 : 2131231015, 0, an), null, null, Color2.defaultTint, an, 3120, 4);
                break;
            case 1:
                Composer an2 = (Composer) p1;
                int i = ((Number) p2).intValue();
                ComposerImpl ComposersComposer2 = (ComposerImpl) an2;
                // The body runs only if shouldExecute allows it, given the lowest flag bit and
                // whether the low two bits differ from 2; otherwise the group is skipped.
                if (ComposersComposer2.shouldExecute(i & 1, (i & 3) != 2)) {
                    int count = LayoutUtils.PageDefs.count;
                    for (int i2 = 0; i2 < count; i2++) {
                        int c2 = LayoutUtils.PageDefs.valueAt(i2);
                        MapLayerHolder holder = MapLayerHolder.INSTANCE;
                        // Inside the loop each page reads its own remembered slot, and changed(i2)
                        // compares against the index stored there. A new PageAction is built only
                        // on first use or when the index in that slot differs.
                        boolean page = ComposersComposer2.changed(i2);
                        Object next = ComposersComposer2.rememberedValue();
                        if (page || next == EmptyValue.INSTANCE) {
                            next = new PageAction(i2, 2);
                            ComposersComposer2.updateRememberedValue(next);
                        }
                        LayoutUtils.drawPage(ComposeBridge.semantics(holder, false, (OneArgFunction) next), (MarkerItem) this.item, c2, this.compact, ComposersComposer2, 0);
                    }
                } else {
                    ComposersComposer2.skipToGroupEnd();
                }
                break;
            default:
                Composer an3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl ComposersComposer4 = (ComposerImpl) an3;
                    if (ComposersComposer4.getSkipping()) {
                        ComposersComposer4.skipToGroupEnd();
                        break;
                    }
                }
                // Reached for every mode other than 0 and 1, and expects the item to be a
                // ZonedDateTime.
                d_2.j((ZonedDateTime) this.item, this.compact, an3, 0);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
