/*
 * Wraps one String value in a data class that implements ProductDTOSerializer.
 */
package app.graphics

data class StringType(val value: String) : ProductDTOSerializer
