package app.ui

/** The map as a plug-in is attached to it (app.map2.MapInitializer.attach); the tree reads none of its members. */
interface SyncFuelingCoroutine
