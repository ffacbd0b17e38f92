/*
 * Turns a Drawable into a DrawNode: bounds from computeDrawableBounds, colors sampled within those
 * bounds, and null when every sample is nearly transparent. Bounds descend through layer, inset
 * and container drawables; other plain drawables are drawn into a shared LoggingCanvas and the
 * rectangles of the recorded nodes are united.
 */
package app.view.touch;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;

import app.graphics.ColorGrid;
import app.support2.ClassLookup;
import skeleton.model.DrawNode;
import skeleton.model.ShadowConfig;

public abstract class DrawableInfoUtils {

	/**
	 * Shared by every recording call in computeDrawableBounds; its command list is emptied after
	 * each drawable so results do not mix.
	 */
	public static final LoggingCanvas recordingCanvas = new LoggingCanvas();
	public static final Class animatedVectorDrawableClass = ClassLookup.find("android.graphics.drawable.AnimatedVectorDrawable");
	public static final Class vectorDrawableClass = ClassLookup.find("android.graphics.drawable.VectorDrawable");

    public static final DrawNode createDrawableInfo(Drawable drawable, ShadowConfig config) {
		var bounds = computeDrawableBounds(drawable);
		ColorGrid colorGrid = DrawableColorSampler.sampleColor(drawable, bounds);
		int[] colors = colorGrid.getColors();
		// Example: sample alphas 0, 10 and 30 pass because 30 exceeds 21; samples all at 21 or
		// less return null.
		boolean visible = false;
		// A sample with alpha above 21 makes the drawable count as visible
		for (int color : colors) {
			if (Color.alpha(color) > 21) {
				visible = true;
				break;
			}
		}
		if (!visible) {
			return null;
		}

		// Solid only for a ColorDrawable with every sample at alpha 255; one sample at 254, or any
		// other drawable type, gives false.
		boolean isSolid;
		label61: {
			label51: {
				if (drawable instanceof ColorDrawable) {
					int[] var10 = colorGrid.getColors();

					for (int i : var10) {
						if (Color.alpha(i) != 255) {
							break label51;
						}
					}

					isSolid = true;
					break label61;
				}
			}

			isSolid = false;
		}

		return new DrawNode(1, colorGrid, bounds, null, config, isSolid);
	}




	public static final Rect computeDrawableBounds(Drawable drawable) {

		Rect result = new Rect();
		if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			int numberOfLayers = layerDrawable.getNumberOfLayers();
			for (int i = 0; i < numberOfLayers; i++) {
				// Mask layers are skipped so they never widen the bounds.
				if (layerDrawable.getId(i) == android.R.id.mask) {
					continue;
				}
				Drawable layer = layerDrawable.getDrawable(i);
				if (layer != null) {
					// Union on the empty starting Rect adopts the first non-empty child bounds, so
					// a LayerDrawable with only mask layers returns an empty Rect.
					result.union(computeDrawableBounds(layer));
				}
			}
		} else if (drawable instanceof InsetDrawable) {
			InsetDrawable insetDrawable = (InsetDrawable) drawable;
			Drawable child = insetDrawable.getDrawable();
			if (child != null) {
				result.union(computeDrawableBounds(child));
			}
		} else if (drawable instanceof DrawableContainer) {
			DrawableContainer container = (DrawableContainer) drawable;
			// Use the current drawable (selected state) for bounds
			Drawable current = container.getCurrent();
			if (current != null) {
				result.union(computeDrawableBounds(current));
			}
		} else if (drawable instanceof ClipDrawable ||
			drawable.getClass().equals(animatedVectorDrawableClass) ||
			drawable.getClass().equals(vectorDrawableClass))  {
			// These use their own bounds; the vector checks compare exact classes, so subclasses
			// fall through to the recording branch.
			result.set(drawable.getBounds());
		} else {
			LoggingCanvas canvas = recordingCanvas;
			int recordingState = canvas.save();
			drawable.draw(canvas);
			// Pairs with the save above so the shared canvas returns to its saved level after each
			// drawable.
			canvas.restoreToCount(recordingState);
			ArrayList items = canvas.commands;
			for (DrawNode drawNode : (ArrayList<DrawNode>)items) {
				result.union(drawNode.getRect());
			}
			items.clear();
		}
		return result;
	}

	/**
	 * False for those two animated types and for their subclasses.
	 */
	public static final boolean isStaticDrawable(Drawable drawable) {
		return !(drawable instanceof AnimatedVectorDrawable)
			&& !(drawable instanceof AnimatedStateListDrawable);
	}
}
