/*
 * Pairs a fixed block parser with a priority that may change later.
 */
package markdown.parser;

import org.commonmark.parser.block.AbstractBlockParser;

final public
class ParserEntry {
    final public AbstractBlockParser parser;
    public int priority;

    public
    ParserEntry(AbstractBlockParser parser, int priority) {
        this.parser = parser;
        this.priority = priority;
    }
}
