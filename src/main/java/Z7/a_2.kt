package Z7

import androidx.navigation.NavType

/** Navigation's own argument types under their shortened holder's name. */
object a_2 {
    @JvmField
    val l: NavType<Boolean> = NavType.BoolType

    @JvmField
    val m: NavType<Int> = NavType.IntType

    @JvmField
    val n: NavType<String?> = NavType.StringType
}
