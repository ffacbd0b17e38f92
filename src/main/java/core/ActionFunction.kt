package core

/** An accessibility action's function (Compose's AccessibilityAction takes a Function<Boolean>). */
typealias ActionFunction = Function<Boolean>
