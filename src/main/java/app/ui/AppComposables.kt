/*
 * Composable building blocks for screens, followed by small standalone helpers. The building
 * blocks are a toggle row, a painted icon with an optional accessibility label, an inbox item
 * card, dialogs and a registration form. Several composables build on each other: alertDialog
 * wraps optionsDialog, optionsDialog reuses toggleRow for its optional checkbox, and
 * registrationForm lists password rules with sectionTitle. The helpers include a UTF-8 decoder
 * that replaces malformed input, a motion-event test, a reflective field setter and an abstract
 * compare-and-set contract. Another group packs text units into a Long: the sp helpers write
 * through packTextUnit, and checkTextUnitSpecified reads the same bit layout back. No state is
 * shared between functions beyond what each composable remembers for itself.
 */
package app.ui

import X.J1_2
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bumptech.glide.d_2
import com.smartlook.android.core.api.extension.smartlook
import datetime.DateUtils
import dialogs.ErrorDialogs
import io.sentry.SentryIntegrationPackageStorage
import io.sentry.config.a_2
import io.sentry.config.r
import j1.i_2
import java.lang.reflect.Field
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import labels.DateLabels
import o1.c_2
import o1.f_2
import o1.g_2
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareNotification
import app.registration.RegistrationState
import app.registration.isEmailEmpty
import app.registration.isEmailInvalid
import app.registration.isEmailTaken
import app.registration.isFirstnameInvalid
import app.registration.isLastnameInvalid
import app.registration.isPasswordEmpty
import app.registration.isPasswordInvalid
import app.theme.AppColors
import theme.AppTypography
import z.S_2

@Composable
fun toggleRow(modifier: Modifier = Modifier, @StringRes titleRes: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The interaction source is remembered so the same instance survives recomposition; passing
    // indication = null makes a tap on the row show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Tapping anywhere on the row reports the inverse of the current checked value, while the
    // Switch reports its own new value directly, so both paths reach the same callback and the
    // caller owns the state.
    Row(
        modifier = modifier.fillMaxWidth().clickable(interactionSource = interactionSource, indication = null) { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompositionLocalProvider(J1_2.c provides false) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(id = titleRes), style = AppTypography.body.copy(color = AppColors.textPrimary))
    }
}

@Composable
fun iconLabelRow(icon: Painter, label: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, imageAlpha: Float = 1f, imageColorFilter: ColorFilter? = null) {
    // A null label adds no semantics, so the icon carries no content description; with
    // mergeDescendants = false, the label stays on this node alone.
    val semantics = if (label != null) {
        Modifier.semantics(mergeDescendants = false) { contentDescription = label }
    } else {
        Modifier
    }
    // The Layout has no children, and its size comes from the S_2.a measure policy. The icon is
    // drawn by the paint modifier, and clipToBounds runs before it so that scaled content cannot
    // draw outside the measured bounds.
    Layout(
        modifier = modifier.then(semantics)
            .clipToBounds()
            .paint(icon, alignment = alignment, contentScale = contentScale, alpha = imageAlpha, colorFilter = imageColorFilter),
        measurePolicy = S_2.a
    )
}

@Composable
fun inboxItemCard(modifier: Modifier, notificareInboxItem: NotificareInboxItem, onClick: () -> Unit) {
    val notification: NotificareNotification = notificareInboxItem.notification

    // The clickable modifier comes before the background, so the whole card surface, including its
    // spacers, is the touch target.
    Column(modifier = modifier.clickable { onClick() }.background(color = AppColors.surface, shape = RectangleShape)) {
        Spacer(modifier = Modifier.height(12.dp))
        Row(modifier = Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 8 dp canvas is always laid out, and the dot is drawn only for unopened items, so
            // opened and unopened titles start at the same x position.
            Canvas(modifier = Modifier.size(8.dp)) {
                if (!notificareInboxItem.opened) {
                    drawCircle(color = AppColors.textPrimary)
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // A null title falls back to a string resource. The title takes the remaining row
            // width through weight(1f) and is flagged sensitive with Smartlook's modifier.
            Text(
                text = notification.title ?: stringResource(id = 2131951948),
                modifier = Modifier.weight(1f).smartlook(isSensitive = true),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.title.copy(color = AppColors.textPrimary)
            )
            Spacer(modifier = Modifier.width(4.dp))

            val time: ZonedDateTime? = DateUtils.toZonedDateTime(notification.time.time)
            // The branches are checked in order, so a time from today shows only its time, and
            // yesterday uses its own label. A time after midnight seven days ago shows a weekday
            // pattern passed through a_2.r, and anything older uses dd-MM-yyyy. An unparsable time
            // shows a dash.
            val dateText = when {
                time == null -> "-"
                DateUtils.isToday(time) -> DateUtils.formatTime(time)
                DateUtils.isYesterday(time) -> DateLabels.yesterday()
                // For example, if now is a Wednesday afternoon, the cutoff is the previous
                // Wednesday at 00:00, so last Thursday gets a weekday name and last Tuesday gets a
                // full date.
                time.isAfter(DateUtils.now().minusWeeks(1L).truncatedTo(ChronoUnit.DAYS)) -> a_2.r(DateUtils.format("EEEE", time))
                else -> DateUtils.format("dd-MM-yyyy", time)
            }
            Text(text = dateText, style = AppTypography.caption.copy(color = AppColors.textSecondary))
        }
        // The subtitle and its 4 dp spacer appear only when the subtitle is non-null. The 44 dp
        // start padding equals 24 + 8 + 12, which lines the text up under the title, past the dot
        // and its gap.
        val subtitle = notification.subtitle
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 44.dp, end = 24.dp).smartlook(isSensitive = true),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body.copy(color = AppColors.textPrimary)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The message is limited to two lines, where the title and subtitle are limited to one,
        // and it is also flagged sensitive.
        Text(
            text = notification.message,
            modifier = Modifier.padding(start = 44.dp, end = 24.dp).smartlook(isSensitive = true),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body.copy(color = AppColors.textSecondary)
        )
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp), color = AppColors.divider)
    }
}

@Composable
fun sectionTitle(title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(8.dp))
        Canvas(modifier = Modifier.size(3.dp)) {
            drawCircle(color = AppColors.textPrimary)
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A 3 dp dot sits between two 8 dp gaps in front of the caption-styled text;
        // registrationForm uses this to bullet its password rules.
        Text(text = title, style = AppTypography.caption.copy(color = AppColors.textPrimary))
    }
}

@Composable
fun alertDialog(
    title: String,
    message: String?,
    content: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit,
    positiveButtonText: String,
    onPositiveButtonClick: () -> Unit,
    negativeButtonText: String? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    dismissible: Boolean = true,
    isLoading: Boolean = false,
    checkboxTextRes: Int? = null,
    checkboxChecked: Boolean? = null,
    onCheckboxCheckedChange: ((Boolean) -> Unit)? = null,
    isSensitive: Boolean = false
) {
    // The dismissible flag controls back-press and outside-tap dismissal together. Turning off the
    // platform default width lets the card's own 24 dp outer padding decide how wide the dialog
    // is.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible, usePlatformDefaultWidth = false)
    ) {
        // The buttons call only their own callbacks, never onDismiss, so the caller must close the
        // dialog from those callbacks if a button should close it.
        optionsDialog(
            title = title,
            message = message,
            content = content,
            positiveButtonText = positiveButtonText,
            onPositiveButtonClick = onPositiveButtonClick,
            negativeButtonText = negativeButtonText,
            onNegativeButtonClick = onNegativeButtonClick,
            isLoading = isLoading,
            checkboxTextRes = checkboxTextRes,
            checkboxChecked = checkboxChecked,
            onCheckboxCheckedChange = onCheckboxCheckedChange,
            isSensitive = isSensitive
        )
    }
}

@Composable
fun optionsDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String?,
    content: (@Composable () -> Unit)? = null,
    positiveButtonText: String,
    onPositiveButtonClick: () -> Unit,
    negativeButtonText: String? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
    checkboxTextRes: Int? = null,
    checkboxChecked: Boolean? = null,
    onCheckboxCheckedChange: ((Boolean) -> Unit)? = null,
    isSensitive: Boolean = false
) {
    val scrollState = rememberScrollState()
    // Padding is applied outside the card, so the card is inset 24 dp from the dialog edges. The
    // sensitive flag is added only when requested.
    Card(
        modifier = modifier.padding(24.dp).then(if (isSensitive) Modifier.smartlook(isSensitive = true) else Modifier),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface)
    ) {
        // verticalScroll comes before the inner padding, so the padding scrolls together with the
        // content when a long message overflows.
        Column(modifier = Modifier.verticalScroll(scrollState).padding(24.dp)) {
            Text(text = title, style = AppTypography.headline.copy(color = AppColors.textPrimary))
            if (message != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = message, style = AppTypography.body.copy(color = AppColors.textPrimary))
            }
            content?.invoke()
            // The checkbox row appears only when the text, the value and the callback are all
            // non-null; any one missing hides it.
            if (checkboxTextRes != null && checkboxChecked != null && onCheckboxCheckedChange != null) {
                toggleRow(titleRes = checkboxTextRes, checked = checkboxChecked, onCheckedChange = onCheckboxCheckedChange)
            }
            Spacer(modifier = Modifier.height(24.dp))
            // isLoading disables only the positive button; the negative button below stays enabled
            // during loading.
            Button(onClick = onPositiveButtonClick, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(text = positiveButtonText)
            }
            // The negative button needs both its text and its callback; either one alone shows
            // nothing.
            if (negativeButtonText != null && onNegativeButtonClick != null) {
                TextButton(onClick = onNegativeButtonClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = negativeButtonText)
                }
            }
        }
    }
}

@Composable
fun registrationForm(state: RegistrationState, onFirstnameValueChanged: (String) -> Unit, onLastnameValueChanged: (String) -> Unit, onEmailValueChanged: (String) -> Unit, onPhoneNumberValueChanged: (String) -> Unit, onPasswordValueChanged: (String) -> Unit, onDismissErrorDialog: () -> Unit) {
    // Both error-dialog callbacks are the same dismiss handler, so either action just clears the
    // error.
    if (state.showErrorDialog) {
        ErrorDialogs.errorDialog(onDismissErrorDialog, onDismissErrorDialog)
    }

    // Password visibility is local remembered state rather than part of RegistrationState, so it
    // resets to hidden when the form leaves composition.
    val passwordVisible = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(text = stringResource(id = 2131952512), style = AppTypography.headline.copy(color = AppColors.textPrimary))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(id = 2131952511), style = AppTypography.body.copy(color = AppColors.textPrimary))
        Spacer(modifier = Modifier.height(24.dp))

        d_2.k(
            modifier = Modifier.smartlook(isSensitive = true),
            value = state.firstname,
            onValueChange = { onFirstnameValueChanged(it) },
            labelRes = 2131952507,
            isError = state.isFirstnameInvalid,
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.None,
            placeholderRes = 2131952508,
            errorRes = 2131951655,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(24.dp))

        d_2.k(
            modifier = Modifier.smartlook(isSensitive = true),
            value = state.lastname,
            onValueChange = { onLastnameValueChanged(it) },
            labelRes = 2131952515,
            isError = state.isLastnameInvalid,
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.None,
            placeholderRes = 2131952516,
            errorRes = 2131951655,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The phone field gets no error flag, error resource, capitalization, IME action or
        // sensitive modifier, unlike the other fields.
        d_2.k(
            value = state.phoneNumber,
            onValueChange = { onPhoneNumberValueChanged(it) },
            labelRes = 2131952527,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Phone,
                    contentDescription = null
                )
            },
            keyboardType = KeyboardType.Phone,
            placeholderRes = 2131952528
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Email errors are ranked: empty first, then taken, then invalid. If the email is both
        // empty and invalid, the empty message is shown.
        val emailHasError = state.isEmailEmpty || state.isEmailInvalid || state.isEmailTaken
        val emailErrorRes = if (state.isEmailEmpty) 2131952503 else if (state.isEmailTaken) 2131952502 else 2131952504
        d_2.k(
            modifier = Modifier.smartlook(isSensitive = true),
            value = state.email,
            onValueChange = { onEmailValueChanged(it) },
            labelRes = 2131952505,
            isError = emailHasError,
            keyboardType = KeyboardType.Email,
            capitalization = KeyboardCapitalization.None,
            placeholderRes = 2131952506,
            errorRes = emailErrorRes,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(16.dp))

        val passwordHasError = state.isPasswordEmpty || state.isPasswordInvalid
        // A new PasswordVisualTransformation is built on each recomposition while the password is
        // hidden; tapping the trailing icon flips the remembered flag and switches to no
        // transformation.
        val passwordTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
        // The empty-password message wins over the invalid-password message when both flags are
        // set.
        val passwordErrorRes = if (state.isPasswordEmpty) 2131952517 else 2131952518
        d_2.k(
            modifier = Modifier.smartlook(isSensitive = true),
            value = state.password,
            onValueChange = { onPasswordValueChanged(it) },
            labelRes = 2131952519,
            trailingIcon = {
                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null
                    )
                }
            },
            isError = passwordHasError,
            visualTransformation = passwordTransformation,
            keyboardType = KeyboardType.Password,
            capitalization = KeyboardCapitalization.None,
            placeholderRes = 2131952520,
            errorRes = passwordErrorRes
        )
        Spacer(modifier = Modifier.height(16.dp))

        val passwordRules = state.passwordRules
        // Rules are shown only when the state provides them. The minimum-length line always
        // appears, with minLength formatted into its string, and mixed case adds two lines.
        if (passwordRules != null) {
            Text(text = stringResource(id = 2131952521), style = AppTypography.label.copy(color = AppColors.textPrimary))
            Spacer(modifier = Modifier.height(4.dp))
            sectionTitle(title = stringResource(2131952522, passwordRules.minLength))
            if (passwordRules.requiresMixedCase) {
                sectionTitle(title = stringResource(id = 2131952526))
                sectionTitle(title = stringResource(id = 2131952523))
            }
            if (passwordRules.requiresDigit) {
                sectionTitle(title = stringResource(id = 2131952524))
            }
            if (passwordRules.requiresSpecialCharacter) {
                sectionTitle(title = stringResource(id = 2131952525))
            }
        }
    }
}

fun logToSentry(message: String?) {
    // A null message is ignored; any other message is registered as an integration name in
    // Sentry's package storage singleton.
    if (message != null) SentryIntegrationPackageStorage.getInstance().addIntegration(message)
}

fun Modifier.applyAlpha(alpha: Float): Modifier {
    // At full opacity, the receiver is returned unchanged, so no graphics layer is added.
    if (alpha == 1.0f) {
        return this
    }
    // Any other alpha adds a layer with clip = true, so content is also clipped to the layer
    // bounds.
    return graphicsLayer(alpha = alpha, clip = true)
}

fun checkTextUnitSpecified(packed: Long) {
    // The upper byte above the value bits holds the unit type; zero means unspecified.
    if ((packed and 0xff00000000L) == 0L) {
        i_2.a("Cannot perform operation for Unspecified type.")
    }
}

fun requireProvidedNotNull(value: Any?) {
    // The value is only checked, never returned: a null throws NullPointerException, and anything
    // else returns normally.
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

private const val REPLACEMENT_CHAR = '\ufffd'

/**
 * Decodes the UTF-8 bytes between [beginIndex] and [endIndex], replacing malformed
 * sequences with U+FFFD.
 */
fun decodeUtf8(bytes: ByteArray, beginIndex: Int, endIndex: Int): String {
    // The range is half-open, from beginIndex up to but not including endIndex; an empty range
    // passes this check and returns an empty string.
    if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
        throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$beginIndex endIndex=$endIndex")
    }
    // Each output char consumes at least one input byte, and a surrogate pair consumes four bytes
    // for two chars, so the byte count is always enough capacity.
    val chars = CharArray(endIndex - beginIndex)
    var index = beginIndex
    var length = 0
    while (index < endIndex) {
        val b0 = bytes[index].toInt()
        // Bytes are signed, so values 0 to 127 are ASCII. The inner loop copies a whole ASCII run
        // without going back to the dispatch below.
        if (b0 >= 0) {
            // Run of single-byte characters
            chars[length++] = b0.toChar()
            index++
            while (index < endIndex) {
                val next = bytes[index].toInt()
                if (next < 0) {
                    break
                }
                index++
                chars[length++] = next.toChar()
            }
        } else if (b0 shr 5 == -2) {
            // Two-byte sequence
            if (endIndex <= index + 1) {
                // A lead byte at the very end of the range becomes one replacement char and
                // advances by one byte.
                chars[length++] = REPLACEMENT_CHAR
                index += 1
            } else {
                val b1 = bytes[index + 1].toInt()
                // A byte that is not of the form 10xxxxxx is not a continuation byte. Only the
                // lead byte is consumed, so that byte is decoded again as a fresh start.
                if ((b1 and 0xc0) != 0x80) {
                    chars[length++] = REPLACEMENT_CHAR
                    index += 1
                } else {
                    // The xor with 0xf80 cancels the sign-extended high bits and the marker bits
                    // in a single step. For example, C3 A9 gives 0xFFFFF0C0 xor 0xFFFFF029, which
                    // is 0xE9.
                    val codePoint = (b0 shl 6) xor (b1 xor 0xf80)
                    // Values below 0x80 come from overlong encodings such as C0 80, and these
                    // become a replacement char.
                    chars[length++] = if (codePoint < 0x80) REPLACEMENT_CHAR else codePoint.toChar()
                    index += 2
                }
            }
        } else if (b0 shr 4 == -2) {
            // Three-byte sequence
            if (endIndex <= index + 2) {
                chars[length++] = REPLACEMENT_CHAR
                // A truncated sequence consumes its lead byte plus a valid continuation byte if
                // one is present, so it yields exactly one replacement char.
                index += if (endIndex <= index + 1 || (bytes[index + 1].toInt() and 0xc0) != 0x80) 1 else 2
            } else {
                val b1 = bytes[index + 1].toInt()
                if ((b1 and 0xc0) != 0x80) {
                    chars[length++] = REPLACEMENT_CHAR
                    index += 1
                } else {
                    val b2 = bytes[index + 2].toInt()
                    if ((b2 and 0xc0) == 0x80) {
                        // For example, E2 82 AC: 0xFFFE2000 xor 0xFFFFE080 xor 0xFFFFFFAC xor
                        // 0xfffe1f80 gives 0x20AC.
                        val codePoint = (b0 shl 12) xor (b2 xor 0xfffe1f80.toInt() xor (b1 shl 6))
                        // Values below 0x800 are overlong, and the range D800 to DFFF holds lone
                        // surrogates; both become a replacement char.
                        chars[length++] = if (codePoint < 0x800) {
                            REPLACEMENT_CHAR
                        } else if (codePoint in 0xd800 until 0xe000) {
                            REPLACEMENT_CHAR
                        } else {
                            codePoint.toChar()
                        }
                        index += 3
                    } else {
                        chars[length++] = REPLACEMENT_CHAR
                        // When the third byte is not a continuation, the two bytes already
                        // consumed become one replacement char.
                        index += 2
                    }
                }
            }
        } else if (b0 shr 3 == -2) {
            // Four-byte sequence
            if (endIndex <= index + 3) {
                chars[length++] = REPLACEMENT_CHAR
                // Consumed bytes are counted as 1, 2 or 3 by how many continuation bytes are
                // present before the range ends, so a cut-off four-byte sequence gives one
                // replacement char.
                index += if (endIndex <= index + 1 || (bytes[index + 1].toInt() and 0xc0) != 0x80) {
                    1
                } else if (endIndex <= index + 2 || (bytes[index + 2].toInt() and 0xc0) != 0x80) {
                    2
                } else {
                    3
                }
            } else {
                val b1 = bytes[index + 1].toInt()
                if ((b1 and 0xc0) != 0x80) {
                    chars[length++] = REPLACEMENT_CHAR
                    index += 1
                } else {
                    val b2 = bytes[index + 2].toInt()
                    if ((b2 and 0xc0) != 0x80) {
                        chars[length++] = REPLACEMENT_CHAR
                        index += 2
                    } else {
                        val b3 = bytes[index + 3].toInt()
                        if ((b3 and 0xc0) == 0x80) {
                            // For example, F0 9F 98 80 decodes to 0x1F600. Lead bytes F5 to F7
                            // also pass the lead check, but they produce values above 0x10FFFF,
                            // which the next test replaces.
                            val codePoint = (b0 shl 18) xor (b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12))
                            if (codePoint > 0x10ffff) {
                                chars[length++] = REPLACEMENT_CHAR
                            } else if (codePoint in 0xd800 until 0xe000) {
                                chars[length++] = REPLACEMENT_CHAR
                            } else if (codePoint < 0x10000) {
                                chars[length++] = REPLACEMENT_CHAR
                            } else if (codePoint != 0xfffd) {
                                // Surrogate pair
                                chars[length++] = ((codePoint ushr 10) + 0xd7c0).toChar()
                                // The high surrogate is (cp ushr 10) + 0xD7C0 and the low
                                // surrogate is the low ten bits + 0xDC00. For 0x1F600, that is
                                // 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00 = 0xDE00.
                                chars[length++] = ((codePoint and 0x3ff) + 0xdc00).toChar()
                            } else {
                                chars[length++] = REPLACEMENT_CHAR
                            }
                            index += 4
                        } else {
                            chars[length++] = REPLACEMENT_CHAR
                            index += 3
                        }
                    }
                }
            }
        } else {
            // A stray continuation byte (80 to BF) or a lead byte F8 to FF matches none of the
            // lead patterns, and it becomes a replacement char on its own.
            chars[length++] = REPLACEMENT_CHAR
            index++
        }
    }
    // Only the filled prefix is copied, since replacements and multibyte sequences leave the array
    // shorter than its capacity.
    return String(chars, 0, length)
}

fun isUpEvent(event: MotionEvent): Boolean {
    // ACTION_POINTER_UP carries a pointer index in its upper bits, so it is compared after
    // masking; ACTION_UP is compared against the whole action value.
    return (event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP || event.action == MotionEvent.ACTION_UP
}

fun getClassName(callback: KeyEvent.Callback?): String? {
    if (callback == null) {
        return null
    }
    // Anonymous and local classes have no canonical name, so they fall back to the simple name.
    val canonicalName = callback.javaClass.canonicalName
    if (canonicalName != null) {
        return canonicalName
    }
    return callback.javaClass.simpleName
}

fun spFromDouble(value: Double): Long {
    // Both sp helpers use 1 shl 32 as the unit-type bits, which makes the byte tested in
    // checkTextUnitSpecified nonzero.
    return packTextUnit(value.toFloat(), 4294967296L)
}

fun spFromInt(value: Int): Long {
    return packTextUnit(value.toFloat(), 4294967296L)
}

fun walkParentsForHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
    // The walk runs only when a connection exists and the editor info has no hint text yet.
    if (connection != null && info.hintText == null) {
        // Walks up the view hierarchy without further effect.
        var parent: ViewParent? = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/** Combines the unit type bits with the raw bits of [value]. */
fun packTextUnit(value: Float, unitType: Long): Long {
    // The float's raw bits fill the low 32 bits, and the unit type occupies the bits above them.
    // For example, 16f with 1 shl 32 gives 0x0000000141800000.
    return unitType or (value.toRawBits().toLong() and 0xffffffffL)
}

fun Field.setSafely(obj: Any, value: Any?) {
    // Only IllegalAccessException is swallowed, which leaves the field unchanged; other failures
    // from Field.set, such as a type mismatch, still propagate.
    try {
        set(obj, value)
    } catch (e: IllegalAccessException) {
        // Ignored
    }
}

/**
 * Subclasses supply three compare-and-set operations that return whether the swap happened, plus
 * two unconditional writes on f_2 values.
 */
abstract class FutureAtomics {
    abstract fun compareAndSetListener(future: g_2, expect: c_2?, update: c_2?): Boolean

    abstract fun compareAndSetValue(future: g_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(future: g_2, expect: f_2?, update: f_2?): Boolean

    abstract fun putNext(waiter: f_2, next: f_2?)

    abstract fun putThread(waiter: f_2, thread: Thread?)
}
