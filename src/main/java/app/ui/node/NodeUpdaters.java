// The ComposeUiNode factory and setters under the names lowered layouts hand to the composer
// (see L0.i_2; Kotlin can't name the node type, which is internal to Compose UI).
package app.ui.node;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeUpdaters {
    public static final kotlin.jvm.functions.Function0<ComposeUiNode> CONSTRUCTOR = L0.i_2.b;
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> SET_MEASURE_POLICY = L0.i_2.f;
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> SET_LOCAL_MAP = L0.i_2.e;
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> SET_COMPOSITE_KEY_HASH = L0.i_2.g;
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.Modifier, kotlin.Unit> SET_MODIFIER = L0.i_2.d;

    private NodeUpdaters() {
    }
}
