package markdown.parser;

/**
 * Group of block parsers with two indices and a completion flag.
 */
final public
class ParserSet {
    final public kf.a_2[] parsers;
    /**
     * -1 in both indices means no index has been set yet.
     */
    public int openIndex = -1;
    public int closeIndex = -1;
    public boolean done = false;

    public
    ParserSet(kf.a_2... parsers) {
        this.parsers = parsers;
    }
}
