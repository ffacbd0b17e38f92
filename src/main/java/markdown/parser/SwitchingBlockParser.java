package markdown.parser;

import if_.A_2;

/**
 * Block parser whose block type and behaviour are selected by its kind.
 */
final public
class SwitchingBlockParser extends kf.a_2 {
    final public int kind;
    final public if_.a_2 block;

    public
    SwitchingBlockParser(int i) {
        super();
        kind = i;
        // Kind 1 builds an A_2 block; any other kind, including 0, builds an f_2.
        switch (kind) {
            case 1:
                block = new A_2();
                return;
            default:
                block = new if_.f_2();
                return;
        }
    }

    private final
    void ignoreEvent(jf.c_2 event) { }

    @Override
    public
    void a(jf.c_2 event) {
        // Events are ignored for every kind.
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public
    boolean c(if_.a_2 child) {
        switch (kind) {
            // Kind 0 returns true from both c and g; other kinds defer to the base class.
            case 0:
                return true;
            default:
                return super.c(child);
        }

    }

    @Override
    public
    if_.a_2 f() {
        switch (kind) {
            case 0:
                return (if_.f_2) block;
            default:
                return (A_2) block;
        }
    }

    @Override
    public
    boolean g() {
        switch (kind) {
            case 0:
                return true;
            default:
                return super.g();
        }

    }

    @Override
    public
    ff.a_2 i(ff.g_2 state) {
        switch (kind) {
            case 0:
                // Only kind 0 continues, via ff.a_2.a(state.c); every other kind returns null.
                return ff.a_2.a(state.c);
            default:
                return null;
        }
    }
}
