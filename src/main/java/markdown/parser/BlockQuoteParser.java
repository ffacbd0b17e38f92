package markdown.parser;

/**
 * Block quote parser.
 */
final public
class BlockQuoteParser extends kf.a_2 {
    final public if_.b_2 scanner = new if_.b_2();

    public
    BlockQuoteParser() { }

    @Override
    public
    if_.a_2 f() {
        return scanner;
    }

    @Override
    public
    ff.a_2 i(ff.g_2 state) {
        int nextNonSpaceIndex = state.f;
        if (isBlockQuoteStart(state, nextNonSpaceIndex)) {
            int newColumn = state.d + state.h;
            // optional following space or tab
            CharSequence line = state.a.a;
            int next = nextNonSpaceIndex + 1;
            // Example: for "> a" the column advances 2 past the marker, and for ">a" it advances
            // 1.
            newColumn += (next < line.length() && (line.charAt(next) == '\t' || line.charAt(next) == ' ')) ? 2 : 1;
            return new ff.a_2(-1, newColumn, false);
        } else {
            return null;
        }
    }

    public static
    boolean isBlockQuoteStart(ff.g_2 state, int nextNonSpaceIndex) {
        CharSequence line = state.a.a;
        // Requires state.h below 4, nextNonSpaceIndex inside the line, and a '>' at that index.
        return (state.h < 4 && nextNonSpaceIndex < line.length() && line.charAt(nextNonSpaceIndex) == '>');
    }
}
