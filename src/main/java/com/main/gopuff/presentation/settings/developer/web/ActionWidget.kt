/*
 * Expandable debug cards share this base, which binds a presenter, toggles content visibility and
 * starts a screen on request. The presenter is attached when the view enters the window and
 * detached when it leaves. Subclasses supply their header, indicator, content and clear views,
 * then call bindClickListeners once those views exist. A tap on the title toggles the card, and a
 * tap on the clear view runs the subclass action.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.mvp.base.ViewBoundPresenter
import app.navigation.Screen
import app.debug.settings.DeveloperView
import com.main.gopuff.presentation.common.activities.TabsActivity

abstract class ActionWidget<T : ViewBoundPresenter<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DeveloperView {

    /**
     * Null until a presenter is bound, so every use below goes through a safe call and does
     * nothing without one.
     */
    var presenter: T? = null

    /**
     * The JvmName keeps this method from clashing on the JVM with the generated setter of
     * presenter, since both take the same erased parameter type.
     */
    @JvmName("bindPresenter")
    fun setPresenter(presenter: T) {
        this.presenter = presenter
    }

    init {
        orientation = VERTICAL

    }

    /**
     * Title and indicator take the selected state, which is also what ActionClickListener reads
     * back to decide the next toggle.
     */
    open fun setExpanded(expanded: Boolean) {
        getTitleContainer().isSelected = expanded
        getStateIndicator().isSelected = expanded
        getContentContainer().visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * Each getX delegates to X and each X back to getX, so a subclass must override one side of
     * every pair or the two calls recurse into each other.
     */
    open fun getClearView(): View = clearView()

    open fun getContentContainer(): View = contentContainer()

    override fun getViewContext(): Context {
        return context
    }

    /**
     * Ignores the screen this view sits on and starts TabsActivity with the given screen and
     * arguments.
     */
    override fun restore(screen: Screen, args: Bundle) {
        TabsActivity.startWithScreen(context, screen, args)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detach()
    }

    open fun getStateIndicator(): View = stateIndicator()


    open fun getTitleContainer(): View = titleContainer()

    // Cards give their views under either name.
    open fun clearView(): View = getClearView()

    open fun contentContainer(): View = getContentContainer()

    open fun stateIndicator(): View = getStateIndicator()

    open fun titleContainer(): View = getTitleContainer()

    abstract fun onActionClicked()

    /**
     * The DeveloperView callbacks below are accepted and ignored by this base.
     */
    override fun showTitle(errorMessage: String) {
    }

    override fun onNotAuthorized() {
    }

    override fun setProgressVisible(isShow: Boolean) {
    }

    override fun handleEvent(params: app.attribution2.AttributionParams) {
    }

    override fun showDialog(title: String, message: String) {
    }

    /**
     * Must run after the subclass has built its views, because the base init runs before any
     * subclass binding exists. It hides the content first, so each card starts collapsed.
     */
    fun bindClickListeners() {
        getContentContainer().visibility = View.GONE
        getTitleContainer().setOnClickListener(
            ActionClickListener(
                0,
                this
            )
        )
        getClearView().setOnClickListener(
            ActionClickListener(
                1,
                this
            )
        )
    }

    // Kind 0 toggles the expanded state, kind 1 runs the widget's action.
    class ActionClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                // Toggling reads the title's current selection, so a collapsed card with the title
                // unselected becomes expanded.
                0 -> (owner as ActionWidget<*>).apply { setExpanded(!getTitleContainer().isSelected) }
                1 -> (owner as ActionWidget<*>).onActionClicked()
                else -> throw NullPointerException()
            }
        }
    }

}
