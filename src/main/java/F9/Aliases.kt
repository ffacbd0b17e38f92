package F9

// Kotlin's function types under their shortened names, as the callers use them: without type
// arguments.

typealias a_2 = Function0<Any?>

typealias c_2 = Function1<Any?, Any?>

typealias e_2 = Function2<Any?, Any?, Any?>

typealias f_2 = Function3<Any?, Any?, Any?, Any?>

typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
