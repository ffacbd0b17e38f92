package F9

// Kotlin's function types under their shortened names, as the callers use them: without type
// arguments.

typealias a_2 = Function0<Any?>

typealias c_2 = Function1<Any?, Any?>
