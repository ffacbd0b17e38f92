/*
 * Final FragmentArgsBase subclass passing fragment and name to super unchanged.
 */
package fragment.args;

import androidx.fragment.app.Fragment;

final public class FragmentArgs extends FragmentArgsBase {
    public
    FragmentArgs(Fragment fragment, String name) {
        super(fragment, name);
    }
}
