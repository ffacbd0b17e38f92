package app.licenseplate

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An error the home screen shows in its banner. ErrorEvents carries them there, and the home
 * screen's EventHandler decides by kind whether a new one replaces the one shown.
 */
sealed interface GlobalError

/** The error banner's base type under the name Network (NetworkError.kt) implements. */
typealias AuthenticationState = GlobalError

typealias NetworkError = Network

data object Blocking : GlobalError

data object Retryable : GlobalError

data object Warning : GlobalError

data object Critical : GlobalError

data object Unknown : GlobalError

typealias GenericError = Unknown

typealias UnexpectedError = Unknown

/** The app-wide stream of errors to show; the home screen collects it. */
object ErrorEvents {
    private val errors = MutableSharedFlow<GlobalError>(extraBufferCapacity = 16)

    val events: SharedFlow<GlobalError> = errors.asSharedFlow()

    suspend fun send(error: GlobalError) = errors.emit(error)

    suspend fun report(error: GlobalError) = send(error)
}

typealias Reporter = ErrorEvents
