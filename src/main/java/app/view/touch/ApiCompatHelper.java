/*
 * Static one-line forwarders to newer Android platform calls: clearing render effects, reading
 * display corners, marking jobs expedited, and building ContentInfo and ScrollCaptureTarget
 * objects. Each method taking an instance calls straight through to it, so a null instance throws
 * NullPointerException.
 */
package app.view.touch;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.WindowInsets;

import androidx.compose.ui.platform.AndroidComposeView;

import platform.EffectLayer;

public abstract class ApiCompatHelper {
	public static void clearRenderEffect(RenderNode instance) {
        // Passing null removes any effect set earlier on the node.
        instance.setRenderEffect(null);
	}
	public static void clearRenderEffect(EffectLayer instance) {
		instance.setRenderEffect(null);
	}
	public static RoundedCorner getTopLeftRoundedCorner(WindowInsets instance) {
		// The platform returns null when the insets carry no corner at that position, so check the
		// result before reading its radius.
		return instance.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
	}
	public static RoundedCorner getTopRightRoundedCorner(WindowInsets instance) {
		return instance.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
	}
	public static void enableExpedited(JobInfo.Builder instance) {
		instance.setExpedited(true);
	}
	public static void setContentFlags(ContentInfo.Builder instance, int value) {
		instance.setFlags(value);
	}
	public static void setContentExtras(ContentInfo.Builder instance, Bundle value) {
		instance.setExtras(value);
	}
	public static void setContentLinkUri(ContentInfo.Builder instance, Uri value) {
		instance.setLinkUri(value);
	}
	public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
		// The returned builder takes flags, extras and a link Uri through the three setters above
		// before build is called.
		return new ContentInfo.Builder(clip, source);
	}
	public static ScrollCaptureTarget newScrollCaptureTarget(AndroidComposeView view, Rect rect, Point point, ScrollCaptureCallback callback) {
		return new ScrollCaptureTarget(view, rect, point, callback);
	}
}
