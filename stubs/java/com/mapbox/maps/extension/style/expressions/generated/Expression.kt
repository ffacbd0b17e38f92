// Stand-in for Mapbox Maps' style expression DSL (com.mapbox.maps.extension.style.expressions.generated),
// which no registry serves. An expression is its operator and the arguments its builder gathered;
// it becomes the style's JSON array form, and a feature's filter is evaluated as a renderer does.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.bindgen.Value

class Expression(val operator: String, val arguments: List<Any?>) {

    /** A literal value. */
    constructor(value: Boolean) : this("literal", listOf(value))

    /** The style's form: the operator's name followed by its arguments; a literal is its value. */
    fun toValue(): Value = if (operator == "literal") valueOf(arguments.single()) else Value(listOf(Value(operator)) + arguments.map(::valueOf))

    /**
     * The expression's value for a feature with [properties] at [zoom], for the operators that a
     * layer's filter is built of (all, any, !, ==, !=, get, has, literal, zoom); any other gives null.
     */
    fun evaluate(properties: JsonObject?, zoom: Double): Any? {
        fun arg(index: Int): Any? = arguments[index].let { if (it is Expression) it.evaluate(properties, zoom) else it }
        return when (operator) {
            "literal" -> arguments.single()
            "zoom" -> zoom
            "get" -> properties?.get(arg(0) as String)?.takeUnless { it.isJsonNull }?.let(::plain)
            "has" -> properties?.has(arg(0) as String) == true
            "==" -> same(arg(0), arg(1))
            "!=" -> !same(arg(0), arg(1))
            "!" -> arg(0) != true
            "all" -> arguments.indices.all { arg(it) == true }
            "any" -> arguments.indices.any { arg(it) == true }
            else -> null
        }
    }

    open class ExpressionBuilder(val operator: String) {
        val arguments: MutableList<Any?> = mutableListOf()

        /** The arguments gathered so far, under the name the lowered blocks use. */
        val expressions: MutableList<Any?> get() = arguments

        fun literal(value: Any) {
            arguments.add(Expression("literal", listOf(value)))
        }

        /** A literal string, number or list, as the blocks add them by their kind. */
        fun string(value: String) = literal(value)

        fun number(value: Double) = literal(value)

        fun value(value: Double) = literal(value)

        fun offset(value: List<Double>) = literal(value)

        /** A stop's input value of a step expression. */
        fun stop(value: Double) = literal(value)

        fun zoom() {
            arguments.add(Expression("zoom", emptyList()))
        }

        /** The value of the feature's property named key. */
        fun key(key: String) {
            arguments.add(Expression("get", listOf(key)))
        }

        fun get(key: String) = key(key)

        /** An equality whose two sides the block adds. */
        fun eq(block: (ExpressionBuilder) -> Any?) {
            arguments.add(ExpressionBuilder("==").also { block(it) }.build())
        }

        /** A case's condition: the equality that the block fills. */
        fun condition(block: (ExpressionBuilder) -> Any?) = eq(block)

        /** A nested case expression that the block fills. */
        fun switchCase(block: (ExpressionBuilder) -> Any?) {
            arguments.add(ExpressionBuilder("case").also { block(it) }.build())
        }

        /** The style image whose name the block builds. */
        fun image(block: (ImageBuilder) -> Any?) {
            arguments.add(ImageBuilder().also { block(it) }.build())
        }

        /** The strings that the block adds, joined. */
        fun concat(block: (ExpressionBuilder) -> Any?) {
            arguments.add(ExpressionBuilder("concat").also { block(it) }.build())
        }

        fun build(): Expression = Expression(operator, arguments.toList())
    }

    class ImageBuilder : ExpressionBuilder("image")

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() {
            arguments.add(Expression("linear", emptyList()))
        }
    }

    private companion object {
        fun valueOf(value: Any?): Value = when (value) {
            is Value -> value
            is Expression -> value.toValue()
            is List<*> -> Value(value.map(::valueOf))
            else -> Value(value)
        }

        fun plain(element: JsonElement): Any? = element.asJsonPrimitive.let { if (it.isBoolean) it.asBoolean else if (it.isNumber) it.asDouble else it.asString }

        fun same(a: Any?, b: Any?): Boolean = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
    }
}
