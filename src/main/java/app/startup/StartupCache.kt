package app.startup

/** The recorder state's lock object; nothing in the tree reads the kind (3) it is made with. */
class StartupCache(@Suppress("UNUSED_PARAMETER") kind: Int)
