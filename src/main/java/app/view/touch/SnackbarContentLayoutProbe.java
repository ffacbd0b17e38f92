/*
 * Resolves the material SnackbarContentLayout via its class literal at construction; if the
 * material library is absent, the LinkageError is caught and getViewClass returns null.
 */
package app.view.touch;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarContentLayoutProbe extends ViewProbeBase {

	public final Class viewClass;

	public SnackbarContentLayoutProbe() {
		Class clazz;
		try {
			clazz = SnackbarContentLayout.class;
		} catch (Exception | LinkageError e) {
			clazz = null;
		}
		viewClass = clazz;
	}

	@Override
	public final Class getViewClass() {
		return viewClass;
	}
}
