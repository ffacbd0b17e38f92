/*
 * Writes one Boolean MutableState when invoked, with kind fixing the effect. Kinds 0, 1, 8, 9 and
 * any value outside 0 to 14 flip it. Kinds 2, 4, 5, 10, 11 and 12 set it false, and kinds 3, 6, 7,
 * 13 and 14 set it true.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import r9.C_2;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {

    // Fields
    public final int kind;
    public final MutableState state;

    /**
     * The state comes first here although kind is the first field; the differing types stop a
     * swapped call from compiling.
     */
    public ToggleAction(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Flipping branches unbox the current value, so the state must hold a non-null
                // Boolean, or the unboxing throws NullPointerException.
                state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return C_2.a;
            case 1:
                state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return C_2.a;
            case 2:
                // Setting branches never read the current value, so they work whatever the state
                // holds.
                state.setValue(false);
                return C_2.a;
            case 3:
                state.setValue(true);
                return C_2.a;
            case 4:
                state.setValue(false);
                return C_2.a;
            case 5:
                state.setValue(false);
                return C_2.a;
            case 6:
                state.setValue(true);
                return C_2.a;
            case 7:
                state.setValue(true);
                return C_2.a;
            case 8:
                state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return C_2.a;
            case 9:
                state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return C_2.a;
            case 10:
                state.setValue(false);
                return C_2.a;
            case 11:
                state.setValue(false);
                return C_2.a;
            case 12:
                state.setValue(false);
                return C_2.a;
            case 13:
                state.setValue(true);
                return C_2.a;
            case 14:
                state.setValue(true);
                return C_2.a;
            // Reached by kind 15 and above and by any negative kind.
            default:
                state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return C_2.a;
        }
    }
}
