// Stand-in for Mapbox Maps' style expression DSL (com.mapbox.maps.extension.style.expressions.generated),
// which no registry serves. An expression is its operator and the arguments its builder gathered.
package com.mapbox.maps.extension.style.expressions.generated

class Expression(val operator: String, val arguments: List<Any?>) {

    /** A literal value. */
    constructor(value: Boolean) : this("literal", listOf(value))

    open class ExpressionBuilder(val operator: String) {
        val arguments: MutableList<Any?> = mutableListOf()

        /** The arguments gathered so far, under the name the lowered blocks use. */
        val expressions: MutableList<Any?> get() = arguments

        fun literal(value: Any) {
            arguments.add(Expression("literal", listOf(value)))
        }

        fun zoom() {
            arguments.add(Expression("zoom", emptyList()))
        }

        /** The value of the feature's property named key. */
        fun key(key: String) {
            arguments.add(Expression("get", listOf(key)))
        }

        /** An equality whose two sides the block adds. */
        fun eq(block: (ExpressionBuilder) -> Any?) {
            arguments.add(ExpressionBuilder("==").also { block(it) }.build())
        }

        fun build(): Expression = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() {
            arguments.add(Expression("linear", emptyList()))
        }
    }
}
