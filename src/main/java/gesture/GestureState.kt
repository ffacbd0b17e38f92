package gesture

/** A gesture's state, which the holders of this package keep; nothing in the tree reads its members. */
class GestureState
