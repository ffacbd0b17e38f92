/*
 * Short names for the Mapbox style expression types that the map style builders use.
 */
package app.mapstyle

typealias Expression = com.mapbox.maps.extension.style.expressions.generated.Expression

typealias ExpressionBuilder = com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

typealias InterpolateBuilder = com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder
