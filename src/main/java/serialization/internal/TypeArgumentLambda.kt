package serialization.internal

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Function object handed to parametrizedSerializerOrNull: the classifier of the first type
 * argument, which is an array's element class.
 */
public class TypeArgumentLambda(public val types: List<KType>, public val id: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
