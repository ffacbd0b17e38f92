/*
 * CommonMark block parser for block quotes. isBlockQuoteStart checks for a '>' at the first
 * non-space index with less than four columns of indent. tryContinue uses that check to keep the
 * quote open and moves the column past the marker plus one optional space or tab. getBlock always
 * returns the single BlockQuote created with the parser.
 */
package markdown.parser;

import org.commonmark.internal.BlockContinueImpl;
import org.commonmark.node.Block;
import org.commonmark.node.BlockQuote;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

/**
 * Block quote parser.
 */
final public
class BlockQuoteParser extends AbstractBlockParser {
    final public BlockQuote scanner = new BlockQuote();

    public
    BlockQuoteParser() { }

    @Override
    public
    Block getBlock() {
        return scanner;
    }

    @Override
    public
    BlockContinue tryContinue(ParserState state) {
        int nextNonSpaceIndex = state.getNextNonSpaceIndex();
        if (isBlockQuoteStart(state, nextNonSpaceIndex)) {
            // Example for the line "  > x": column 0, indent 2 and marker index 2. The character
            // at 3 is a space, so newColumn is 0 + 2 + 2 = 4, the column of 'x'.
            int newColumn = state.getColumn() + state.getIndent();
            // optional following space or tab
            CharSequence line = state.getLine().getContent();
            int next = nextNonSpaceIndex + 1;
            newColumn += (next < line.length() && (line.charAt(next) == '\t' || line.charAt(next) == ' ')) ? 2 : 1;
            // Index -1 with a column is what BlockContinue.atColumn(newColumn) builds, so the
            // parser continues by column.
            return new BlockContinueImpl(-1, newColumn, false);
        } else {
            // null means the quote does not continue on this line.
            return null;
        }
    }

    public static
    boolean isBlockQuoteStart(ParserState state, int nextNonSpaceIndex) {
        CharSequence line = state.getLine().getContent();
        // An indent of four or more columns makes the line indented code, not a quote. An index
        // past the end of the line, as on a blank line, also fails.
        return (state.getIndent() < 4 && nextNonSpaceIndex < line.length() && line.charAt(nextNonSpaceIndex) == '>');
    }
}
