/*
 * Holds one nullable String, with data-class equality, hashing and toString.
 */
package app.graphics

data class Success(val value: String?)
