/*
 * Rebuilds the page-navigation accessibility actions of a ViewPager2 so that only the moves
 * possible from its current page are offered. The four Object fields are untyped slots whose
 * meaning depends on the caller. For updateAccessibilityActions, data2 must hold the pager, data
 * the forward handler and extra the back handler, both cast to j. DeleteOlderLogsCall uses the
 * same class differently, with data holding a database and data2 a shared statement.
 */
package app.data.logs;

import M1.Q_2;

import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

import S2.j;
import androidx.core.view.ViewCompat;

public final class PageNavigationAccessibility implements n0.e_2, pf.d_2 {

    // Fields
    public Object data;
    /**
     * extra and data are the only handlers updateAccessibilityActions attaches; data1 is not read
     * there.
     */
    public Object extra;
    public Object data1;
    public Object data2;

    public PageNavigationAccessibility(Object data, Object data2, Object data3, Object data4) {
        this.data = data;
        this.extra = data2;
        this.data1 = data3;
        this.data2 = data4;
    }

    /**
     * data takes the string, extra and data1 get empty HashMaps, and data2 holds a String rather
     * than a pager.
     */
    public PageNavigationAccessibility(String data) {
        this.data = data;
        this.extra = new HashMap<>();
        this.data1 = new HashMap<>();
        this.data2 = "";
    }

    /**
     * All four page actions are cleared first so none left over from an earlier page remains; only
     * the ones that apply are then added back.
     */
    public void updateAccessibilityActions() {
        ViewPager2 pager = (ViewPager2) this.data2;
        // Accessibility action ids: 16908358 page up, 16908359 page down,
        // 16908360 page left, 16908361 page right.
        ViewCompat.removeAccessibilityAction(
                pager,
                16908360);
        Q_2.h(pager, 0);
        ViewCompat.removeAccessibilityAction(
                pager,
                16908361);
        Q_2.h(pager, 0);
        ViewCompat.removeAccessibilityAction(
                pager,
                16908358);
        Q_2.h(pager, 0);
        ViewCompat.removeAccessibilityAction(
                pager,
                16908359);
        Q_2.h(pager, 0);
        // A missing adapter, zero items or disabled user input leaves the pager with no page
        // actions at all.
        if (((ViewPager2) pager).getAdapter() != null) {
            int itemCount =
                    ((ViewPager2) pager).getAdapter().getItemCount();
            if (itemCount != 0 && ((ViewPager2) pager).isUserInputEnabled()) {
                // Orientation 0 is horizontal; any other value takes the vertical branch, which
                // uses page down and page up.
                if (((ViewPager2) pager).getOrientation() == 0) {
                    // In right-to-left layouts forward becomes page left and back becomes page
                    // right.
                    boolean rtl = ((ViewPager2) pager).getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
                    int forwardAction =
                            rtl
                                    ? 16908360
                                    : 16908361;
                    int backwardAction =
                            rtl
                                    ? 16908361
                                    : 16908360;
                    // The pre-decrement compares against the last index. With 3 items, pages 0 and
                    // 1 get a forward action and page 2 does not.
                    if (((ViewPager2) pager).getCurrentItem() < --itemCount) {
                        ViewCompat.replaceAccessibilityAction(
                                pager,
                                new N1.e_2(forwardAction, (String) null),
                                null,
                                (j) this.data);
                    }

                    // Back is offered from any page past the first, so with a single item neither
                    // action is added.
                    if (((ViewPager2) pager).getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(
                                pager,
                                new N1.e_2(backwardAction, (String) null),
                                null,
                                (j) this.extra);
                    }
                } else {
                    // Same last-index check as the horizontal branch, with page down carrying the
                    // forward handler from data.
                    if (((ViewPager2) pager).getCurrentItem() < --itemCount) {
                        ViewCompat.replaceAccessibilityAction(
                                pager,
                                new N1.e_2(
                                        16908359,
                                        (String) null),
                                null,
                                (j) this.data);
                    }

                    if (((ViewPager2) pager).getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(
                                pager,
                                new N1.e_2(
                                        16908358,
                                        (String) null),
                                null,
                                (j) this.extra);
                    }
                }
            }
        }

    }

    /**
     * Leaves every slot null, so the fields must be assigned before updateAccessibilityActions is
     * called.
     */
    public PageNavigationAccessibility() {}
}
