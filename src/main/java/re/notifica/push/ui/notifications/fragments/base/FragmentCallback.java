/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package re.notifica.push.ui.notifications.fragments.base;

public interface FragmentCallback {

}
