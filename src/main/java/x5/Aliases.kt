// Shortened names of Play services' dynamic-object wrappers (com.google.android.gms.dynamic).
package x5

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper

typealias a_2 = IObjectWrapper

/** ObjectWrapper: b_2(value) wraps a value; a(binder) reads a wrapper from its binder. */
object b_2 {
    operator fun invoke(value: Any): IObjectWrapper = ObjectWrapper.wrap(value)

    @JvmStatic
    fun a(binder: IBinder): IObjectWrapper = IObjectWrapper.Stub.asInterface(binder)
}
