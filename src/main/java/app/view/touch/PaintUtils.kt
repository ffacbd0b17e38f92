/*
 * Reduces a Paint to a single representative color, a coarse shadow class and a debug string.
 * Colors from shaders or filters are found by drawing into one shared 1x1 bitmap and reading the
 * pixel back.
 */
package app.view.touch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import metrics.ScreenMetrics
import reflection.ClassLookup

/**
 * Shared by every flattenPaintColor call, so its pixel is cleared before each probe draw.
 */
private val probeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
private val probeCanvas = Canvas(probeBitmap)

private val runtimeShaderClass =
    ClassLookup.forNameOrNull("android.graphics.RuntimeShader")

private val shadowRadiusThreshold = 5 * ScreenMetrics.density

/** Returns a color that represents the painted area, or [Color.TRANSPARENT] if unknown. */
internal fun Paint.flattenPaintColor() = when {
    // A RuntimeShader paint is not probed and gives TRANSPARENT; on releases without that class
    // the lookup is null and this case never matches.
    runtimeShaderClass?.isInstance(shader) == true ->
        Color.TRANSPARENT
    shader != null || colorFilter != null || maskFilter != null -> {
        val oldPathEffect = pathEffect
        val oldStrokeCap = strokeCap
        val oldStyle = style

        // Forces a plain filled rect so stroke and path settings can't leave the pixel partly
        // uncovered; the three fields are restored right after the draw.
        pathEffect = null
        strokeCap = Paint.Cap.BUTT
        style = Paint.Style.FILL
        probeBitmap.setPixel(0, 0, Color.TRANSPARENT)
        probeCanvas.drawRect(0f, 0f, 1f, 1f, this)
        pathEffect = oldPathEffect
        strokeCap = oldStrokeCap
        style = oldStyle

        probeBitmap.getPixel(0, 0)
    }
    else ->
        color
}

/** Classifies the shadow layer: 0 if not visible, 1 if light, 2 if dark. */
internal fun Paint.classifyShadowColor() = when {
    SDK_INT < Build.VERSION_CODES.Q -> 0
    shadowLayerRadius < shadowRadiusThreshold -> 0
    shadowLayerColor == Color.TRANSPARENT -> 0
    // Weighted brightness of the shadow color: pure red gives 255 * 299 / 1000 = 76, which is
    // below 128, so it counts as dark (2).
    Color.alpha(shadowLayerColor) < 25 -> 0
    (
        Color.red(shadowLayerColor) * 299 +
        Color.green(shadowLayerColor) * 587 +
        Color.blue(shadowLayerColor) * 114
    ) / 1000 < 128 -> 2
    else -> 1
}

internal fun Paint.describePaint() =
    "Paint(" +
    "color: ${String.format("#%08X", color)}, " +
    "blendMode: ${if (SDK_INT >= Build.VERSION_CODES.Q) blendMode else null}, " +
    "colorFilter: ${colorFilter?.javaClass?.simpleName}, " +
    "maskFilter: ${maskFilter?.javaClass?.simpleName}, " +
    "pathEffect: ${pathEffect?.javaClass?.simpleName}, " +
    "shader: ${shader?.javaClass?.simpleName}, " +
    "style: $style, " +
    "strokeWidth: $strokeWidth, " +
    "textSize: $textSize, " +
    "textScaleX: $textScaleX" +
    ")"
