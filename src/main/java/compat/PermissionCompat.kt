package compat

/** The support library's permission check, under the name the activity-transition code calls it by. */
typealias PermissionCompat = androidx.core.content.ContextCompat
