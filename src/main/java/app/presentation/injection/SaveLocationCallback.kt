/*
 * Wraps a one-argument function that writes into a SaveLocationViewModel's state. The first
 * constructor sets the title and ignores strings longer than 15 characters; passing any extra flag
 * value selects the second constructor, which sets isFavorite.
 */
package app.presentation.injection

import app.functions.OneArgFunction

@JvmInline
value class SaveLocationCallback private constructor(
    val function: OneArgFunction,
) {

    constructor(viewModel: SaveLocationViewModel) : this(
        function = OneArgFunction { newTitle ->
            val string = newTitle as String

            if (string.length <= 15) {
                viewModel.state = viewModel.state.copy(title = string)
            }
        },
    )

    constructor(viewModel: SaveLocationViewModel, flag: Any) : this(
        function = OneArgFunction { newValue ->
            val isFavorite = newValue as Boolean

            viewModel.state = viewModel.state.copy(isFavorite = isFavorite)
        },
    )
}
