/*
 * Draws one text label: a string resource fetched with the composer and styled from
 * AppTypography.buttonLabel and AppColors.buttonText. The text is skipped only when the changed
 * flags masked with 0x11 equal 0x10 and B() returns true; in that case R() is called instead.
 */
package app.login

import W0.M_2
import X.D3_2
import a0.*
import a0.l_2
import a0.q
import r9.C_2
import app.theme.AppColors
import app.theme.AppTypography
import nl.qualadex.one.R
import W0.a

/**
 * Label content of the login screen's text button.
 */
internal object TextButtonContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val `$composer` = composerArg as l_2
        val `$changed` = (changedArg as Number).toInt()
        // Worked example: changed 0x10 passes the mask test, so R() runs if B() is true. Changed
        // 0x11 or 0 fails the test, so the text is always drawn.
        if ((`$changed` and 0x11) == 0x10 && (`$composer` as q).B())
            (`$composer` as q).R()
        else
            D3_2.b(
                io.sentry.config.a_2.L(`$composer`, R.string.login_button_forgot_password),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                M_2.a(AppTypography.buttonLabel, AppColors.buttonText, 0L, null, null, 0L, 0L, null, null, 16777214),
                `$composer`,
                0,
                0,
                131070
            )
        return C_2.a
    }
}
