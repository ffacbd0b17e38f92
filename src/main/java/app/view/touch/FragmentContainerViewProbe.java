/*
 * Resolves FragmentContainerView through its class literal at construction; an Exception or
 * LinkageError, as from a missing fragment library, leaves getViewClass returning null.
 */
package app.view.touch;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerViewProbe extends FrameLayoutProbe {

	public final Class viewClass;

	public FragmentContainerViewProbe() {
		Class clazz;
		try {
			clazz = FragmentContainerView.class;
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
