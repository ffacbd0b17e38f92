/*
 * An abstract checked exception type with no members of its own.
 */
package app.error;

public abstract class FailureException extends Exception {}
