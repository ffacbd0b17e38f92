/*
 * Supplies composable content for a place-detail area, with the setup chosen by the constructor.
 * Mode 0 takes a saved location. When enabled, it draws a favourite toggle, and the toggle's
 * content is a mode-0 SectionContent sharing the same location and compact flag. When disabled, it
 * draws a route icon only for regular or fast charging stations whose country is null or matches
 * "NL". The icon's action is a ConditionalAction kept in the composer's remembered slots. Mode 1
 * passes a date, two lists and the flags to d_2.h along with the composer.
 */
package app.charging.ui2;

import app.common.UnitValue;
import app.core2.IconComposable;
import app.core2.SwitchComposable;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.fuel.ui.FuelComposeUtils;
import app.location.ChargerType;
import app.location.SaveableLocation;
import app.modifier.MapLayerHolder;
import app.modifier.Modifier;
import app.painter.PainterValue;
import app.route.LocationRef;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.runtime.EmptyValue;
import app.text.StringsOps;
import app.theme.AppColors;
import app.ui3.ComposableLambdas;
import com.bumptech.glide.d_2;

import java.time.ZonedDateTime;
import java.util.List;

public final class PlaceDetailContent implements TwoArgFunction {
    public final int mode;
    /**
     * The three Object fields change meaning with mode. In mode 0, subject is the
     * SaveableLocation, primary the navigate handler and secondary the LocationRef. In mode 1 they
     * are the date, the first list and the second list.
     */
    public final Object subject;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final OneArgFunction onChange;
    public final boolean compact;

    public PlaceDetailContent(ZonedDateTime date, List firstList, List secondList, boolean enabled, OneArgFunction onChange, boolean compact) {
        this.mode = 1;
        this.subject = date;
        this.primary = firstList;
        this.secondary = secondList;
        this.enabled = enabled;
        this.onChange = onChange;
        this.compact = compact;
    }

    public PlaceDetailContent(boolean enabled, SaveableLocation saveableLocation, OneArgFunction onChange, LocationRef locationRef, OneArgFunction onNavigate, boolean compact) {
        this.mode = 0;
        this.enabled = enabled;
        this.subject = saveableLocation;
        this.onChange = onChange;
        this.secondary = locationRef;
        this.primary = onNavigate;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        long tint;
        switch (this.mode) {
            case 0:
                Composer an = (Composer) p1;
                // The whole body is skipped only when the low two bits of the changed flags equal
                // 2 and the composer reports skipping. For example, p2 = 6 gives 6 & 3 = 2, so it
                // may skip; p2 = 7 gives 3, so it always recomposes.
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl ComposersComposer = (ComposerImpl) an;
                    if (ComposersComposer.getSkipping()) {
                        ComposersComposer.skipToGroupEnd();
                        break;
                    }
                }
                if (this.enabled) {
                    ComposerImpl ComposersComposer2 = (ComposerImpl) an;
                    // Each branch opens a replace group with its own fixed key, so the composer
                    // can tell the toggle, route-icon and empty layouts apart between
                    // recompositions.
                    ComposersComposer2.startReplaceGroup(1787232354);
                    // The toggle shows the location's isFavourite state and reports changes
                    // through onChange.
                    SwitchComposable.toggle(((SaveableLocation) this.subject).isFavourite, this.onChange, null, false, null, null, ComposableLambdas.create(1213671296, new SectionContent(0, this.subject, this.compact), ComposersComposer2), ComposersComposer2, 12582912);
                    ComposersComposer2.endReplaceGroup();
                    break;
                } else {
                    ChargerType type = ((SaveableLocation) this.subject).type;
                    if (type == ChargerType.CHARGING_STATION_REGULAR || type == ChargerType.CHARGING_STATION_FAST_CHARGE) {
                        String country = ((SaveableLocation) this.subject).country;
                        // If any of the type or country checks fail, the method only emits an
                        // empty group.
                        if (country == null || StringsOps.equalsText(country, "NL", true)) {
                            ComposerImpl ComposersComposer3 = (ComposerImpl) an;
                            ComposersComposer3.startReplaceGroup(1788221068);
                            LocationRef ref = (LocationRef) this.secondary;
                            boolean hasRoute = ref != null;
                            // Picks one of two vector drawables depending on whether a route
                            // reference is present; the tint below follows the same choice.
                            PainterValue painterLoadVectorPainter = FuelComposeUtils.loadVectorPainter(hasRoute ? 2131230897 : 2131230898, 0, ComposersComposer3);
                            if (hasRoute) {
                                tint = AppColors.activeTint;
                            } else {
                                tint = AppColors.inactiveTint;
                            }
                            Modifier iconModifier = androidx.compose.foundation.layout.c_2.o(MapLayerHolder.INSTANCE, 24);
                            ComposersComposer3.startReplaceGroup(-1746271574);
                            OneArgFunction function1 = (OneArgFunction) this.primary;
                            // Bitwise OR instead of || makes all three change checks run, so each
                            // records its current value in the composer even when an earlier one
                            // already reports a change.
                            boolean checkedChange = ComposersComposer3.changedInstance(function1) | ComposersComposer3.changed(hasRoute) | ComposersComposer3.changedInstance(ref);
                            Object next2 = ComposersComposer3.rememberedValue();
                            // EmptyValue.INSTANCE marks a slot that has never been filled, so the
                            // action is created on first composition and rebuilt only when the
                            // handler, the flag or the reference changes.
                            if (checkedChange || next2 == EmptyValue.INSTANCE) {
                                next2 = new ConditionalAction(function1, hasRoute, ref);
                                ComposersComposer3.updateRememberedValue(next2);
                            }
                            ComposersComposer3.endReplaceGroup();
                            IconComposable.render(painterLoadVectorPainter, null, androidx.compose.foundation.a_2.e(iconModifier, false, null, (ZeroArgFunction) next2, 7), tint, ComposersComposer3, 48, 0);
                            ComposersComposer3.endReplaceGroup();
                            break;
                        } else {
                            // This has the same key as the other non-drawing branch, so both
                            // fallbacks leave an identical, empty group structure.
                            ComposerImpl ComposersComposer4 = (ComposerImpl) an;
                            ComposersComposer4.startReplaceGroup(1788813044);
                            ComposersComposer4.endReplaceGroup();
                            break;
                        }
                    } else {
                        ComposerImpl ComposersComposer5 = (ComposerImpl) an;
                        ComposersComposer5.startReplaceGroup(1788813044);
                        ComposersComposer5.endReplaceGroup();
                        break;
                    }
                }
            // Reached only for mode 1. Every path in case 0 ends in break, so control never falls
            // through from it.
            default:
                Composer an2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl ComposersComposer7 = (ComposerImpl) an2;
                    if (ComposersComposer7.getSkipping()) {
                        ComposersComposer7.skipToGroupEnd();
                        break;
                    }
                }
                d_2.h((ZonedDateTime) this.subject, (List) this.primary, (List) this.secondary, this.enabled, this.onChange, this.compact, an2, 0);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
