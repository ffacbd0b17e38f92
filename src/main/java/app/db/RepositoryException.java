/*
 * Abstract checked exception base with an empty constructor and a message-plus-cause constructor.
 */
package app.db;

public abstract class RepositoryException extends Exception {
    public RepositoryException() {
    }

    public RepositoryException(String str, Throwable th) {
        super(str, th);
    }
}
