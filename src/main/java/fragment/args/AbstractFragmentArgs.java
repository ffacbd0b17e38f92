/*
 * Abstract FragmentArgsBase subclass that forwards fragment and name to super.
 */
package fragment.args;

import androidx.fragment.app.Fragment;

public abstract class AbstractFragmentArgs extends FragmentArgsBase {
    public
    AbstractFragmentArgs(Fragment fragment, String name) {
        super(fragment, name);
    }
}
