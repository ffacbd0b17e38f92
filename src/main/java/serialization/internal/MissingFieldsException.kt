package serialization.internal

import kotlinx.serialization.SerializationException

/**
 * Holds the names of every absent field, so callers can list them without parsing the message
 * text.
 */
public class MissingFieldsException : SerializationException {

    /**
     * Returns a list of names of all the missing fields.
     */
    public val missingFields: List<String>

    /**
     * The list is stored as passed and never checked, so an empty list gives an exception that
     * names no field.
     */
    internal constructor(missingFields: List<String>, message: String?, cause: MissingFieldsException?) : super(
        message,
        cause
    ) {
        this.missingFields = missingFields
    }

    /**
     * Creates an exception indicating that a value for the field [fieldName] required
     * by the class with serial name [serialName] is missing.
     */
    internal constructor(fieldName: String, serialName: String): this(
        listOf(fieldName),
        "Field '" + fieldName + "' is required for type with serial name '" + serialName + "', but it was missing",
        null
    )

}
