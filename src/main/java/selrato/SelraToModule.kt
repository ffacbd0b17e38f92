/*
 * Holds one module-wide logger tagged NotificareSelraTo, whose class name comes from
 * NotificareSelraToImpl.
 */
package selrato

import logging.Logger
import re.notifica.push.ui.internal.NotificareSelraToImpl
import support.ClassNameHelper

internal object SelraToModule {
    internal val logger = Logger("NotificareSelraTo").apply {
        className = ClassNameHelper.nameOf(NotificareSelraToImpl::class)
    }
}
