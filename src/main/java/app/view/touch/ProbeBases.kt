package app.view.touch

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import app.support2.ClassLookup
import skeleton.ViewGroupSkeletonizer
import skeleton.ViewSkeletonizer

// The probes' bases that the tree names and doesn't hold. Each registered one probes the class that
// its subclasses' view classes extend (the view extractor registers a subclass's probe first);
// the others only give their subclasses a kind of skeletonizer.

/** LinearLayout, the base of the action menu, button bar, menu item and snackbar content views. */
open class ViewProbeBase : ViewGroupSkeletonizer() {
    override fun getViewClass(): Class<*>? = LinearLayout::class.java
}

/** TextView, the base of the checked, numeric, edit and AppCompat text views. */
open class TextProbeBase : ViewSkeletonizer() {
    override fun getViewClass(): Class<*>? = TextView::class.java
}

/** AppCompat's LinearLayoutCompat, the base of its SearchView. */
open class ToolbarProbeBase : ViewGroupSkeletonizer() {
    override fun getViewClass(): Class<*>? = LinearLayoutCompat::class.java
}

/** ImageButton, the base of AppCompat's image button. */
open class ImageButtonProbe : ImageViewTarget() {
    override fun getViewClass(): Class<*> = ImageButton::class.java
}

/** AppCompat's edit text, the base of Material's TextInputEditText. */
open class EditTextProbeBase : EditTextProbe() {
    override fun getViewClass(): Class<*>? = AppCompatEditText::class.java
}

/** ListView, the base of the alert's list and of AppCompat's drop-down list. */
open class ListViewProbeBase : ViewGroupSkeletonizer() {
    override fun getViewClass(): Class<*>? = ListView::class.java
}

/** AppCompat's drop-down list (package-private, so looked up by name), the menu drop-down's base. */
open class DropDownProbeBase : ListViewProbeBase() {
    private val dropDownListViewClass = ClassLookup.find("androidx.appcompat.widget.DropDownListView")

    override fun getViewClass(): Class<*>? = dropDownListViewClass
}

/** RadioButton, the base of AppCompat's radio button. */
open class ProbeRoot : TextProbeBase() {
    override fun getViewClass(): Class<*>? = RadioButton::class.java
}

/** The chip probe's base. */
open class ChipProbeBase : ViewSkeletonizer()

/** The switch probe's base. */
open class ViewGroupProbe : ViewGroupSkeletonizer()

/** The base of the probes of views that host other views (Compose's view holder, AppCompat's fitting layout). */
open class ViewInteropHandler : ViewGroupSkeletonizer()

typealias ViewInteropHandlerBase = ViewInteropHandler
