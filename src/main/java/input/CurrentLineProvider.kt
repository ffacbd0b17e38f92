/*
 * Maps the fixed offset to its line number in info's text layout, read anew on each call.
 */
package input

import selection.SelectableInfo

/** The line of [offset]. */
class CurrentLineProvider(private val info: SelectableInfo, private val offset: Int) : () -> Int {
    override fun invoke(): Int = info.textLayout.lineForOffset(offset)
}
