/*
 * Subclass of FuelComposeUtils that declares no members of its own.
 */
package app.io.buffer;

import app.fuel.ui.FuelComposeUtils;

public final class EmptyChannelState extends FuelComposeUtils {
}
