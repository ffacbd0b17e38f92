// The ComposeUiNode factory and setters that lowered layouts (Box, Row, Column) hand to the
// composer, under their shortened names.
package L0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Each field is read once from ComposeUiNode.Companion when the class loads, and every getter
 * below returns one of those same instances.
 */
public final class i_2 {
    /**
     * The node factory the composer calls to create each layout node.
     */
    public static final kotlin.jvm.functions.Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.Modifier, kotlin.Unit> d =
            ComposeUiNode.Companion.getSetModifier();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> e =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> f =
            ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * The setter whose type L0's g_2 alias names; the hash is boxed as Integer because it passes
     * through a Function2.
     */
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> g =
            ComposeUiNode.Companion.getSetCompositeKeyHash();

    /**
     * Getter letters differ from field letters: a() returns b, b() returns g, c() returns f, while
     * only d() and e() return their namesakes.
     */
    public static kotlin.jvm.functions.Function0<ComposeUiNode> a() { return b; }

    public static kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> b() { return g; }

    public static kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> c() { return f; }

    public static kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.Modifier, kotlin.Unit> d() { return d; }

    public static kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> e() { return e; }

    private i_2() {
    }
}
