package app.reflection

import android.view.View

/**
 * The value of the field [name] that this object's class or one of its superclasses declares,
 * read past its access modifier; throws NoSuchFieldException when no class declares it.
 */
fun Any.getFieldValue(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        val field = type.declaredFields.firstOrNull { it.name == name }
        if (field != null) {
            field.isAccessible = true
            return field.get(this)
        }
        type = type.superclass
    }
    throw NoSuchFieldException(name)
}

/** The view's class and identity hash, e.g. "android.widget.TextView@1a2b3c". */
fun View.describeView(): String = "${javaClass.name}@${Integer.toHexString(System.identityHashCode(this))}"
