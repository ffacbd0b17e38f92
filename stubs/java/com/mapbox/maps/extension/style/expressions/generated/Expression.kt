// Stand-in for Mapbox Maps' style expression DSL (com.mapbox.maps.extension.style.expressions.generated),
// which no registry serves. An expression is its operator and the arguments its builder gathered.
package com.mapbox.maps.extension.style.expressions.generated

class Expression(val operator: String, val arguments: List<Any?>) {

    open class ExpressionBuilder(val operator: String) {
        val arguments: MutableList<Any?> = mutableListOf()

        fun build(): Expression = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator)
}
