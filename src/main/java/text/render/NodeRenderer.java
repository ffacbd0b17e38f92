/*
 * Appends text for a Node to a StringBuilder, with a flag.
 */
package text.render;

import ga.Node;

public
interface NodeRenderer {
    void appendTo(Node node, StringBuilder sb, boolean f);
}
