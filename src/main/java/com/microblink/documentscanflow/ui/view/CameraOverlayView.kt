package com.microblink.documentscanflow.ui.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.content.Context
import android.view.View
import com.main.gopuff.R.color as ColorIds
import app.resources.DimenIds

/**
 * Dims the whole view with the overlay color except scanRect, which stays see-through, and draws
 * an L-shaped hook in each of its four corners.
 */
internal class CameraOverlayView(
    context: Context,
    attrs: AttributeSet?,
    styleAttrs: Int
) : View(context, attrs, styleAttrs) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val strokePaint = Paint()

    private val overlayColor: Int = context.getColor(ColorIds.mbBgCameraOverlay)
    /**
     * Hook lengths are truncated to whole pixels because they serve both as line lengths and as
     * offsets from the right and bottom edges; 12.7 px becomes 12.
     */
    private val hookLengthVertical = resources.getDimension(DimenIds.mb_hook_length_vertical).toInt()
    private val hookLengthHorizontal = resources.getDimension(DimenIds.mb_hook_length_horizontal).toInt()
    private val hookStrokeWidth = resources.getDimension(DimenIds.mb_hook_stroke_width)
    /**
     * With a 4 px stroke the half width is 2, so a line drawn at top + 2 covers top to top + 4 and
     * stays inside the rectangle.
     */
    private val hookStrokeHalfWidth = hookStrokeWidth / 2
    /**
     * Coordinates are in this view's pixels, because the overlay bitmap is the view's size and is
     * drawn at 0,0.
     */
    var scanRect: RectF = RectF()

    init {
        // configured after the dimensions above are read, the stroke width depends on them
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = context.getColor(ColorIds.mbIconHook)
        strokePaint.strokeWidth = hookStrokeWidth
    }

    /**
     * A bitmap the full size of the view is allocated on every draw, which is what this lint
     * warning reports.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (scanRect.height() == 0f) {
            // empty scan rectangle, nothing to draw
            return
        }

        // the scan rectangle is cut out of the overlay with PorterDuff.Mode.CLEAR, so the overlay is drawn
        // on an offscreen bitmap which is then drawn on the canvas

        val overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // CLEAR zeroes this bitmap's pixels, alpha included, so ARGB_8888 keeps the cut-out
        // transparent when the bitmap is composited.
        val bitmapCanvas = Canvas(overlayBitmap)

        // fill the bitmap with the overlay color
        bitmapCanvas.drawColor(overlayColor)
        // draw the scan rectangle in clear color, i.e. transparent, revealing what is behind the view
        bitmapCanvas.drawRect(scanRect, clearPaint)
        // now draw hooks. each hook consists of two lines: one horizontal and one vertical.
        // the lines are offset by half the stroke width so that their strokes lie inside the scan rectangle
        with(scanRect) {
            drawHorizontalHook(bitmapCanvas, left, top + hookStrokeHalfWidth)
            drawVerticalHook(bitmapCanvas, left + hookStrokeHalfWidth, top)

            // Starting at right minus the hook length makes the line end exactly at the right
            // edge.
            drawHorizontalHook(bitmapCanvas, right - hookLengthHorizontal, top + hookStrokeHalfWidth)
            drawVerticalHook(bitmapCanvas, right - hookStrokeHalfWidth, top)

            drawHorizontalHook(bitmapCanvas, left, bottom - hookStrokeHalfWidth)
            // Starting at bottom minus the hook length makes the line end exactly at the bottom
            // edge.
            drawVerticalHook(bitmapCanvas, left + hookStrokeHalfWidth, bottom - hookLengthVertical)

            drawHorizontalHook(bitmapCanvas, right - hookLengthHorizontal, bottom - hookStrokeHalfWidth)
            drawVerticalHook(bitmapCanvas, right - hookStrokeHalfWidth, bottom - hookLengthVertical)
        }

        canvas.drawBitmap(overlayBitmap, 0f, 0f, null)
    }

    private fun drawHorizontalHook(canvas: Canvas, x: Float, y: Float) {
        canvas.drawLine(x, y, x + hookLengthHorizontal, y, strokePaint)
    }

    private fun drawVerticalHook(canvas: Canvas, x: Float, y: Float) {
        canvas.drawLine(x, y, x, y + hookLengthVertical, strokePaint)
    }
}
