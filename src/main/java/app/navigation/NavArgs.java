/*
 * Immutable holder for a single isTutorial flag. Equality, hash code and text form all derive only
 * from that boolean, so two instances with the same flag are interchangeable as map keys or in
 * comparisons.
 */
package app.navigation;

public final class NavArgs {
    public final boolean isTutorial;

    public NavArgs(boolean z) {
        this.isTutorial = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavArgs) && this.isTutorial == ((NavArgs) obj).isTutorial;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isTutorial);
    }

    @Override
    public final String toString() {
        return "NavArgs(isTutorial=" + this.isTutorial + ")";
    }
}
