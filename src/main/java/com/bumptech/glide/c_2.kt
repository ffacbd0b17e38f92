package com.bumptech.glide

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.update.VersionCheck
import m0.compose
import nl.qualadex.one.R
import font.CancelableTask
import font.Font

/**
 * A bag of shortened helpers; each member says what it is.
 */
object c_2 {
    /** The font in resource [resId] with [weight]; a mask without bit 4 marks the italic one. */
    @JvmStatic
    fun c(resId: Int, weight: CancelableTask, mask: Int): Font =
        Font(androidx.compose.ui.text.font.Font(resId, weight.weight, if (mask and 4 == 0) FontStyle.Italic else FontStyle.Normal))

    /**
     * The dialog that asks for the newer version the app must update to: its description and a
     * button to its store page. It can't be dismissed, as the version is mandatory.
     */
    @JvmStatic
    fun m(versionCheck: VersionCheck, composer: Composer, changed: Int) {
        composer.compose { VersionCheckDialog(versionCheck) }
    }

    /** A section of a screen: [content] on a white card as wide as its place. */
    @Composable
    @JvmStatic
    fun l(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        ) {
            content()
        }
    }

    /** A field's length counter: [length] of [max] characters. */
    @Composable
    @JvmStatic
    fun i(length: Int, max: Int) {
        Text("$length/$max", color = AppColors.textSecondary)
    }

    /** A row as wide as its place that runs [action] when tapped: the [icon] and the [text] in [textColor]. */
    @Composable
    @JvmStatic
    fun a(text: Int, textColor: Color, icon: Int, action: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = action).padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(icon), contentDescription = null, tint = textColor)
            Text(stringResource(text), Modifier.padding(start = 16.dp), color = textColor)
        }
    }

    @Composable
    private fun VersionCheckDialog(versionCheck: VersionCheck) {
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(R.string.version_check_title, versionCheck.version)) },
            text = { Text(versionCheck.description) },
            confirmButton = {
                versionCheck.storeLink?.let { link ->
                    TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }) {
                        Text(stringResource(R.string.version_check_update))
                    }
                }
            },
        )
    }
}
