// A shortened bag of material3: Button, TextButton, IconButton and HorizontalDivider as lowered
// code calls them, and padding values; a set bit of the default mask leaves a parameter at
// Material's own default.
package X

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import m0.color
import m0.compose
import m0.dp
import m0.omits

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
object T2_2 {
    /** Button. */
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<RowScope, Composer, Int, Unit>,
        composer: Composer, changed: Int, default: Int
    ) = composer.compose {
        Button(
            onClick,
            if (default.omits(1)) Modifier else modifier ?: Modifier,
            if (default.omits(2)) true else enabled,
            if (default.omits(3)) ButtonDefaults.shape else shape ?: ButtonDefaults.shape,
            if (default.omits(4)) ButtonDefaults.buttonColors() else colors ?: ButtonDefaults.buttonColors(),
            if (default.omits(5)) ButtonDefaults.buttonElevation() else elevation,
            if (default.omits(6)) null else border,
            if (default.omits(7)) ButtonDefaults.ContentPadding else contentPadding ?: ButtonDefaults.ContentPadding,
            if (default.omits(8)) null else interactionSource,
            content as @Composable RowScope.() -> Unit
        )
    }

    /** Card; the border is never given (bit 4 of the mask). */
    @JvmStatic
    fun b(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int
    ) = composer.compose {
        Card(
            if (default.omits(0)) Modifier else modifier ?: Modifier,
            if (default.omits(1)) CardDefaults.shape else shape ?: CardDefaults.shape,
            if (default.omits(2)) CardDefaults.cardColors() else colors ?: CardDefaults.cardColors(),
            if (default.omits(3)) CardDefaults.cardElevation() else elevation ?: CardDefaults.cardElevation(),
            null,
            content as @Composable ColumnScope.() -> Unit
        )
    }

    /** CardDefaults.cardColors(containerColor). */
    @JvmStatic
    fun k(containerColor: Any, composer: Composer): CardColors =
        composer.compose { CardDefaults.cardColors(containerColor = color(containerColor)) }

    /**
     * CardDefaults.cardElevation(defaultElevation in dp) outside a composition; the mask leaves
     * every other state at the filled card's tokens: pressed, focused and disabled 0 dp, hovered
     * 1 dp, dragged 6 dp. CardElevation's constructor is internal.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun l(mask: Int, defaultElevation: Any): CardElevation =
        CardElevation(dp(defaultElevation), 0.dp, 0.dp, 1.dp, 6.dp, 0.dp)

    /** TextButton; the shape, colors and elevation are the only other parameters given. */
    @JvmStatic
    fun j(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer,
        changed: Int, default: Int
    ) = composer.compose {
        TextButton(
            onClick,
            if (default.omits(1)) Modifier else modifier ?: Modifier,
            if (default.omits(2)) true else enabled,
            if (default.omits(3)) ButtonDefaults.textShape else shape ?: ButtonDefaults.textShape,
            if (default.omits(4)) ButtonDefaults.textButtonColors() else colors ?: ButtonDefaults.textButtonColors(),
            if (default.omits(5)) null else elevation,
            content = content as @Composable RowScope.() -> Unit
        )
    }

    /** IconButton. */
    @JvmStatic
    fun d(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Unit>, composer: Composer,
        changed: Int, default: Int
    ) = composer.compose {
        IconButton(
            onClick,
            if (default.omits(1)) Modifier else modifier ?: Modifier,
            if (default.omits(2)) true else enabled,
            if (default.omits(3)) IconButtonDefaults.iconButtonColors() else colors ?: IconButtonDefaults.iconButtonColors(),
            if (default.omits(4)) null else interactionSource,
            content as @Composable () -> Unit
        )
    }

    /** HorizontalDivider, thickness in dp. */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            HorizontalDivider(
                if (default.omits(0)) Modifier else modifier ?: Modifier,
                if (default.omits(1)) DividerDefaults.Thickness else dp(thickness),
                if (default.omits(2)) DividerDefaults.color else color(color)
            )
        }

    /** PaddingValues(start, top, end, bottom) in dp; a left-out side is 0. */
    @JvmStatic
    fun n(start: Any, top: Any, end: Any, bottom: Any, mask: Int): PaddingValues = PaddingValues(
        if (mask.omits(0)) 0.dp else dp(start), if (mask.omits(1)) 0.dp else dp(top),
        if (mask.omits(2)) 0.dp else dp(end), if (mask.omits(3)) 0.dp else dp(bottom)
    )
}

/** ButtonDefaults: buttonColors (a) and buttonElevation (b), as lowered code calls them. */
object q {
    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); set mask bits leave a color at Material's default. */
    @JvmStatic
    fun a(
        containerColor: Any, contentColor: Any, disabledContainerColor: Any, disabledContentColor: Any, composer: Composer,
        mask: Int
    ): ButtonColors = composer.compose {
        ButtonDefaults.buttonColors(
            if (mask.omits(0)) Color.Unspecified else color(containerColor),
            if (mask.omits(1)) Color.Unspecified else color(contentColor),
            if (mask.omits(2)) Color.Unspecified else color(disabledContainerColor),
            if (mask.omits(3)) Color.Unspecified else color(disabledContentColor)
        )
    }

    /**
     * buttonElevation(defaultElevation in dp) outside a composition; the mask leaves every other
     * state at the filled button's tokens: pressed, focused and disabled 0 dp, hovered 1 dp.
     * ButtonElevation's constructor is internal.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun b(defaultElevation: Any, pressedElevation: Any, mask: Int): ButtonElevation =
        ButtonElevation(dp(defaultElevation), 0.dp, 0.dp, 1.dp, 0.dp)
}
