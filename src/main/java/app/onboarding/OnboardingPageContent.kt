/*
 * Holds what one onboarding page shows, as resource ids, and what its controls do, as callbacks.
 * Only the image, the texts and the primary button are required, and the optional parts stay null
 * when a page lacks them.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnboardingPageContent(
    @DrawableRes val imageId: Int,
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int,
    @StringRes val checkboxTextId: Int? = null,
    val isCheckboxChecked: Boolean? = null,
    val onCheckedChange: ((Boolean) -> Unit)? = null,
    @StringRes val primaryButtonTextId: Int,
    val onPrimaryButtonClick: () -> Unit,
    val isPrimaryButtonEnabled: Boolean = true,
    @StringRes val secondaryButtonTextId: Int? = null,
    val onSecondaryButtonClick: (() -> Unit)? = null,
    @StringRes val showExtraInfoTitleId: Int? = null,
    @StringRes val showExtraInfoBodyId: Int? = null
)
