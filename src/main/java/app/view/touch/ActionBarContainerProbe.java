/*
 * Reports the ActionBarContainer class for FrameLayoutProbe handling, resolved once at
 * construction; if resolving throws an Exception or LinkageError, getViewClass returns null.
 */
package app.view.touch;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarContainerProbe extends FrameLayoutProbe {

	public final Class viewClass;

	public ActionBarContainerProbe() {
		Class clazz;
		try {
			clazz = ActionBarContainer.class;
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
