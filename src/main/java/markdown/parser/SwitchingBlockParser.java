package markdown.parser;

import org.commonmark.node.Block;
import org.commonmark.node.Document;
import org.commonmark.parser.SourceLine;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

import org.commonmark.node.ThematicBreak;

/**
 * Block parser whose block type and behaviour are selected by its kind.
 */
final public
class SwitchingBlockParser extends AbstractBlockParser {
    final public int kind;
    final public Block block;

    public
    SwitchingBlockParser(int i) {
        super();
        kind = i;
        // Kind 1 builds a ThematicBreak block; any other kind, including 0, builds a Document.
        switch (kind) {
            case 1:
                block = new ThematicBreak();
                return;
            default:
                block = new Document();
                return;
        }
    }

    private final
    void ignoreEvent(SourceLine event) { }

    @Override
    public
    void addLine(SourceLine event) {
        // Events are ignored for every kind.
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public
    boolean canContain(Block child) {
        switch (kind) {
            // Kind 0 returns true from both canContain and isContainer; other kinds defer to the base class.
            case 0:
                return true;
            default:
                return super.canContain(child);
        }

    }

    @Override
    public
    Block getBlock() {
        switch (kind) {
            case 0:
                return (Document) block;
            default:
                return (ThematicBreak) block;
        }
    }

    @Override
    public
    boolean isContainer() {
        switch (kind) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }

    }

    @Override
    public
    BlockContinue tryContinue(ParserState state) {
        switch (kind) {
            case 0:
                // Only kind 0 continues, at the state's index; every other kind returns null.
                return BlockContinue.atIndex(state.getIndex());
            default:
                return null;
        }
    }
}
