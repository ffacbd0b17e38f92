package fragment.args;

import androidx.fragment.app.Fragment;

/** The base of a fragment's argument holders: the fragment and the argument's name. */
public abstract class FragmentArgsBase {
    public final Fragment fragment;
    public final String name;

    public FragmentArgsBase(Fragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }
}
