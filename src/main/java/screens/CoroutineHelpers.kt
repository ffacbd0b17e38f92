package screens

import androidx.compose.runtime.Composer
import app.connect.ProductSwitchViewModel
import app.destinations.ActivityContext
import connect.ConnectProductContent
import connect.ConnectProductErrorDialog
import connect.ConnectProductScreen
import d8.f_2
import m0.compose

// The connect-product screen's parts as their lowered restart lambda (app.connect.ActionHandler)
// calls them, with the composer: the screen, its form and its error dialog.
@Suppress("UNUSED_PARAMETER")
object CoroutineHelpers {
    @JvmStatic
    fun productSwitchScreen(navigator: ActivityContext, resultNavigator: f_2, viewModel: ProductSwitchViewModel, composer: Composer, changed: Int) =
        composer.compose { ConnectProductScreen(navigator, resultNavigator, viewModel) }

    @JvmStatic
    fun productSwitchContent(navigator: ActivityContext, resultNavigator: f_2, viewModel: ProductSwitchViewModel, composer: Composer, changed: Int) =
        composer.compose { ConnectProductContent(viewModel) }

    @JvmStatic
    fun productSwitchDialog(navigator: ActivityContext, resultNavigator: f_2, viewModel: ProductSwitchViewModel, composer: Composer, changed: Int) =
        composer.compose { ConnectProductErrorDialog(viewModel) }
}
