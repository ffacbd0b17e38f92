/*
 * Creates one PorterDuffXfermode per mode when the class first loads and exposes each as a
 * constant, so every reader of a field gets the same instance. The eighteen fields cover the same
 * modes, in the same order, as the case numbers in PorterDuffModeSwitch.
 */
package app.view.touch;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class PorterDuffXfermodes {
	/**
	 * clearXfermode pairs with case 1 in that switch table, and overlayXfermode below pairs with
	 * case 18.
	 */
	public static final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
	public static final PorterDuffXfermode srcXfermode   = new PorterDuffXfermode(PorterDuff.Mode.SRC);
	public static final PorterDuffXfermode dstXfermode   = new PorterDuffXfermode(PorterDuff.Mode.DST);
	/**
	 * All fields are built in the static initializer, so an exception from any one constructor
	 * here stops the whole class from loading.
	 */
	public static final PorterDuffXfermode srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
	public static final PorterDuffXfermode dstOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
	public static final PorterDuffXfermode srcInXfermode   = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	public static final PorterDuffXfermode dstInXfermode   = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	public static final PorterDuffXfermode srcOutXfermode  = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
	public static final PorterDuffXfermode dstOutXfermode  = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	public static final PorterDuffXfermode srcAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
	public static final PorterDuffXfermode dstAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
	public static final PorterDuffXfermode xorXfermode    = new PorterDuffXfermode(PorterDuff.Mode.XOR);
	public static final PorterDuffXfermode darkenXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
	public static final PorterDuffXfermode lightenXfermode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
	public static final PorterDuffXfermode multiplyXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
	public static final PorterDuffXfermode screenXfermode  = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
	public static final PorterDuffXfermode addXfermode     = new PorterDuffXfermode(PorterDuff.Mode.ADD);
	public static final PorterDuffXfermode overlayXfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
}
