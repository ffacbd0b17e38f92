package app.util4

import android.database.Cursor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.TextStyles
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndex

/**
 * The base that the geo point and its shared instance extend; they use none of its members. Its
 * static member is Room's column look-up, which the inbox's DAO callables call by this name.
 */
open class AppHelpers {
    companion object {
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndex(cursor, name)

        /** An empty list's message: the illustration [imageRes] over its [title] and [hint]. */
        @Composable
        fun IllustratedMessage(modifier: Modifier, imageRes: Int, title: String, hint: String) {
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(imageRes), contentDescription = null)
                Text(title, style = TextStyles.headlineSmall.copy(color = AppColors.textPrimary), textAlign = TextAlign.Center)
                Text(hint, style = TextStyles.caption.copy(color = AppColors.textSecondary), textAlign = TextAlign.Center)
            }
        }
    }
}
