/*
 * Renders a vertical form field whose validation state shows as an end icon on the edit text, an
 * error message line and a colored stroke along the bottom edge. onFinishInflate takes the first
 * child declared in XML as the edit text, appends an inflated layout_input_field view that the
 * binding wraps, and inserts a second copy at index 0. Callers then pass Result values to
 * setState, which updates the icon, error text and stroke color and invalidates so onDraw
 * repaints. The context must be an Activity, because every theme lookup casts it.
 */
package com.main.gopuff.presentation.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

import com.main.gopuff.R

import app.result.Result
import app.res.dimen.JsonUtils
import app.ui.binding.GetFacebookTokenCancelEvent

class InputField : LinearLayout {

    /**
     * Bound in onFinishInflate, so setState and the animation listener must not run before
     * inflation finishes.
     */
    private lateinit var binding: GetFacebookTokenCancelEvent

    lateinit var editText: EditText

    /**
     * setState changes its color for each state, and its stroke width also sets how far above the
     * bottom edge onDraw draws the line.
     */
    private val strokePaint: Paint = Paint().apply {
        color = resolveBackgroundColor()
        strokeWidth = context.resources.getDimension(R.dimen.default_button_border)
    }

    /**
     * hideValidationError uses INVISIBLE, so the error text keeps its space; this listener shows
     * the text only when the appear animation starts.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            binding.tvFieldValidationError.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        // A layout group skips onDraw by default, and onDraw draws the state stroke.
        setWillNotDraw(false)
    }

    /**
     * Throws ClassCastException if the view was created with a context that is not an Activity.
     */
    private fun resolveBackgroundColor() =
            context.getColor(JsonUtils.resolveAttribute(context as Activity, R.attr.background_color).resourceId)

    // The edit text sits at index 1 once the extra header view has been added in onFinishInflate.
    private fun setEndDrawable(@DrawableRes drawable: Int?): EditText =
        (getChildAt(1) as EditText).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable?.let { context.getDrawable(it) }, null)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_input_field, this, false)

        addView(view)
        binding = GetFacebookTokenCancelEvent.bind(view)

        // This runs before the copy is inserted at index 0 below, so it picks the first child
        // declared in XML.
        editText = getChildAt(0) as EditText

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        editText.setOnFocusChangeListener { _, _ ->
        }

        val secondVal = LayoutInflater.from(context)
            .inflate(R.layout.layout_input_field, this, false)
        secondVal.id = 0
        addView(secondVal, 0)
    }

    /**
     * Each branch sets the icon, the error text and the stroke color together, and the final
     * invalidate makes onDraw redraw the stroke in the new color.
     */
    fun setState(newState: Result) {
        when (newState) {
            Result.Empty -> {
                setEndDrawable(null)
                hideValidationError()
                strokePaint.color = resolveBackgroundColor()
            }

            Result.Loading -> {
                setEndDrawable(JsonUtils.resolveAttribute(context as Activity, R.attr.ic_validation_success).resourceId)
                strokePaint.color = resolveBackgroundColor()
                hideValidationError()
            }

            is Result.Error -> {
                setEndDrawable(JsonUtils.resolveAttribute(context as Activity, R.attr.ic_validation_error).resourceId)
                strokePaint.color = context.getColor(JsonUtils.resolveAttribute(context as Activity, R.attr.form_error).resourceId)
                binding.tvFieldValidationError.text = newState.errorMessage
                val anim = AnimationUtils.loadAnimation(context, R.anim.error_field_appear)
                anim.setAnimationListener(animationListener)
                binding.tvFieldValidationError.startAnimation(anim)
            }
        }
        invalidate()
    }

    private fun hideValidationError() {
        binding.tvFieldValidationError.visibility = View.INVISIBLE
        binding.tvFieldValidationError.text = ""
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With measuredHeight 100 and strokeWidth 2, the line runs at y 98 across the full width,
        // which keeps the centered stroke inside the view.
        canvas?.drawLine(0f, (measuredHeight - strokePaint.strokeWidth), measuredWidth.toFloat(), (measuredHeight - strokePaint.strokeWidth), strokePaint)
    }

    companion object {
        const val defaultIndex = 0
    }
}
