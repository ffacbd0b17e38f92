/*
 * Resolves the nested Snackbar.SnackbarLayout class at construction for FrameLayoutProbe handling;
 * an Exception or LinkageError leaves getViewClass returning null.
 */
package app.view.touch;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarLayoutProbe extends FrameLayoutProbe {

	public final Class viewClass;

	public SnackbarLayoutProbe() {
		Class clazz;
		try {
			clazz = Snackbar.SnackbarLayout.class;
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
