/*
 * A checked exception that carries a raw ArrayList of errors.
 */
package app.error;

import java.util.ArrayList;

public final class ErrorListException extends Exception {
    public final ArrayList errors;

    public ErrorListException(ArrayList arrayList) {
        // The list is stored exactly as passed in, so later changes to it show through errors.
        this.errors = arrayList;
    }
}
