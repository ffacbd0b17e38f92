/*
 * Item exposing a title and a description as strings.
 */
package screen.state;

public
interface DescribedItem {
    String getDescription();

    String getTitle();
}
