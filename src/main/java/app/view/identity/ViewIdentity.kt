package app.view.identity

import android.content.Context
import android.view.View
import nl.qualadex.one.R

// How the recorder names a view in its skeleton and in focus paths.

/** The id the app gave the view for recording (a string tag under R.id.recorder_user_id), or null. */
val View.userId: String?
    get() = getTag(R.id.recorder_user_id) as? String

/** The view's test tag: its plain tag, when that is a string. */
val View.testTag: String?
    get() = tag as? String

/** The view's id as its resource entry name, or its class's simple name when it has none. */
val View.identifier: String
    get() = (if (id != View.NO_ID) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null)
        ?: javaClass.simpleName

/**
 * The tag key under which an app keeps a view's semantic type: the id resource
 * "view_semantic_type" where the app declares one, else null.
 */
fun Context.viewSemanticTypeTag(): Int? =
    resources.getIdentifier("view_semantic_type", "id", packageName).takeIf { it != 0 }
