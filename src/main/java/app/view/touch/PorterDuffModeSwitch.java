/*
 * Builds, once at class load, a table from each PorterDuff.Mode ordinal to a fixed case number
 * from 1 to 18, so code can branch on a mode by number whatever order the runtime gives the enum.
 */
package app.view.touch;

import android.graphics.PorterDuff;

public abstract class PorterDuffModeSwitch {
	public static final int[] $SwitchMap$android$graphics$PorterDuff$Mode;

	static {
		// Sized by the runtime's mode count, so modes not listed keep 0; SRC_OVER, for example,
		// maps to 4 whatever its ordinal is.
		int[] map = new int[PorterDuff.Mode.values().length];
		try {
			// Each assignment has its own catch, so a mode missing at runtime leaves its slot 0
			// without skipping the rest.
			map[PorterDuff.Mode.CLEAR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.SRC.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.DST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.SRC_OVER.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.DST_OVER.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.SRC_IN.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.DST_IN.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.SRC_OUT.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.DST_OUT.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.SRC_ATOP.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.DST_ATOP.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.XOR.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.DARKEN.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.LIGHTEN.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.MULTIPLY.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.SCREEN.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.ADD.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			map[PorterDuff.Mode.OVERLAY.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$android$graphics$PorterDuff$Mode = map;
	}
}
