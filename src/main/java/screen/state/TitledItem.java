/*
 * Anything exposing a title string; unrelated to DescribedItem by inheritance.
 */
package screen.state;

public
interface TitledItem {
    String getTitle();
}
