package re.notifica.push.ui.content;

import z1.c_2;

/**
 * Declares no members, so all of its behaviour is inherited from c_2.
 */
public final class FileProvider extends c_2 {
}
