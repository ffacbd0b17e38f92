package labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.qualadex.one.R

/** Labels that stand for a date. */
object DateLabels {
    @Composable
    fun yesterday(): String = stringResource(R.string.yesterday)
}
