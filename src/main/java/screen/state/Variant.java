/*
 * Three constant instances distinguishable only by identity; the class holds no data.
 */
package screen.state;

final public
class Variant {
    public static final
    Variant FIRST = new Variant();

    public static final
    Variant SECOND = new Variant();

    public static final
    Variant THIRD = new Variant();

}
