package markdown.parser;

final public
class ParserEntry {
    final public kf.a_2 parser;
    /**
     * priority is mutable, unlike parser, so it can change after creation.
     */
    public int priority;

    public
    ParserEntry(kf.a_2 parser, int priority) {
        this.parser = parser;
        this.priority = priority;
    }
}
