package markdown.parser;

import org.commonmark.parser.block.AbstractBlockParser;

/**
 * Group of block parsers with two indices and a completion flag.
 */
final public
class ParserSet {
    final public AbstractBlockParser[] parsers;
    /**
     * -1 in both indices means no index has been set yet.
     */
    public int openIndex = -1;
    public int closeIndex = -1;
    public boolean done = false;

    public
    ParserSet(AbstractBlockParser... parsers) {
        this.parsers = parsers;
    }
}
