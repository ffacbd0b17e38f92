package re.notifica.push.ui.content;

/**
 * Declares no members, so all of its behaviour is inherited from androidx.core's FileProvider.
 */
public final class FileProvider extends androidx.core.content.FileProvider {
}
