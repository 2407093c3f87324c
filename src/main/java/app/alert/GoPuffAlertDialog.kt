/*
 * Shows a themed alert dialog with an optional title, message, two buttons, custom view and a logo
 * chosen by mode. Builder stages the settings in AlertParams, and create copies each non-null one
 * onto the dialog's AlertController. When the dialog is created, onCreate inflates the layout and
 * setupView binds the controller's values to the views, hiding any panel that has nothing to show.
 * The controller carries the state between these stages, so values stored before the views exist
 * are applied once they are bound.
 */
package app.alert

import androidx.appcompat.app.AppCompatDialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.alert.AlertController.AlertParams
import com.main.gopuff.R

class GoPuffAlertDialog internal constructor(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId), DialogInterface {
    /**
     * Only WARNING changes anything: it selects the error logo, while any other mode uses the
     * default one.
     */
    enum class Mode {
        INFO, WARNING
    }

    /**
     * Built in the constructor, so Builder.create can store settings on it before onCreate has
     * inflated any view.
     */
    @JvmField
    val controller: AlertController = AlertController(getContext(), this, window!!)

    /**
     * Sets the layout through controller.di, then looks up the four panels under the dialog root.
     * The !! makes a layout without layout_gopuff_dialog fail here with an exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.di.setContentView(R.layout.dialog_gopuff_alert)

        val layoutDialog = controller.window.findViewById<View>(R.id.layout_gopuff_dialog)!!
        val defaultTopPanel = layoutDialog.findViewById<View>(R.id.layout_top_panel)
        val defaultContentPanel = layoutDialog.findViewById<View>(R.id.layout_content_panel)
        val defaultButtonPanel = layoutDialog.findViewById<View>(R.id.layout_bottom_panel)
        val defaultInputPanel = layoutDialog.findViewById<View>(R.id.layout_custom_view_panel)

        setupView(controller.toViewGroup(defaultTopPanel), controller.toViewGroup(defaultContentPanel),
                controller.toViewGroup(defaultButtonPanel), controller.toViewGroup(defaultInputPanel), layoutDialog)
    }

    /**
     * Stores the title on the controller so setupView shows it if the views are not yet bound, and
     * writes it straight into the title view when they already are.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        controller.title = title
        if (controller.titleView != null) {
            controller.titleView!!.text = title
        }
    }

    private fun setupView(topPanel: ViewGroup, contentPanel: ViewGroup,
                          buttonPanel: ViewGroup, customPanel: ViewGroup, layoutDialog: View) {

        // Icon
        controller.logoView = layoutDialog.findViewById<View>(R.id.image_alert_logo) as ImageView?

        // Title
        if (!TextUtils.isEmpty(controller.title)) {
            controller.titleView = topPanel.findViewById<View>(R.id.text_title) as TextView?
            controller.titleView?.text = controller.title
        } else {
            // An empty or null title hides the whole top panel and leaves titleView unassigned.
            topPanel.visibility = View.GONE
        }

        // Message
        controller.messageView = contentPanel.findViewById<View>(R.id.text_message) as TextView?
        if (controller.messageView != null) {
            // A null message hides the content panel. Unlike the title, only null is checked, so
            // an empty message keeps the panel visible.
            if (controller.message != null) {
                controller.messageView!!.text = controller.message
            } else {
                contentPanel.visibility = View.GONE
            }
        }

        // Buttons
        controller.positiveButton = buttonPanel.findViewById<View>(R.id.button_positive) as Button?
        controller.positiveButton?.setOnClickListener(controller.buttonClickListener)
        // Both buttons share the controller's click listener, and each is shown only when its text
        // is non-empty. This flag records whether either one is shown.
        var buttonsVisible = false
        if (TextUtils.isEmpty(controller.positiveText)) {
            controller.positiveButton?.visibility = View.GONE
        } else {
            controller.positiveButton?.text = controller.positiveText
            controller.positiveButton?.visibility = View.VISIBLE
            buttonsVisible = true
        }
        controller.negativeButton = buttonPanel.findViewById<View>(R.id.button_negative) as Button?
        controller.negativeButton?.setOnClickListener(controller.buttonClickListener)
        if (TextUtils.isEmpty(controller.negativeText)) {
            controller.negativeButton?.visibility = View.GONE
        } else {
            controller.negativeButton?.text = controller.negativeText
            controller.negativeButton?.visibility = View.VISIBLE
            buttonsVisible = true
        }
        // With no visible button, the panel is hidden and styleButtons is skipped. With positive
        // text OK and no negative text, only the positive button shows and the panel stays.
        if (!buttonsVisible) {
            buttonPanel.visibility = View.GONE
        } else {
            controller.styleButtons()
        }

        // Custom view
        controller.customView?.let { customPanel.addView(it) } ?: run { customPanel.visibility = View.GONE }

        // Logo depends on the mode
        controller.logoView?.setImageResource(if (controller.mode == Mode.WARNING) R.mipmap.ic_fish_on_pop_up_error else R.mipmap.ic_fish_on_pop_up)
    }

    /**
     * Each setter returns the builder so calls can chain, and the Int overloads resolve their text
     * through the context's getText.
     */
    class Builder(context: Context) {
            /**
             * P and params are the same object, so fields set through params, such as customView
             * or cancelable, which have no setter here, are still read by create.
             */
            private val P: AlertParams = AlertParams(context)
            /** The staged settings, for callers that fill them directly. */
            @JvmField
            val params: AlertParams = P

            fun setTitle(title: CharSequence?): Builder {
                P.title = title
                return this
            }

            fun setMessage(message: CharSequence?): Builder {
                P.message = message
                return this
            }

            fun setMode(mode: Mode): Builder {
                P.mode = mode
                return this
            }

            fun setDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
                P.dismissListener = listener
                return this
            }

            fun setTitle(titleId: Int): Builder {
                P.title = P.mContext.getText(titleId)
                return this
            }

            fun setMessage(messageId: Int): Builder {
                P.message = P.mContext.getText(messageId)
                return this
            }

            fun setPositiveButton(textId: Int, listener: OnClickListener?): Builder {
                P.positiveText = P.mContext.getText(textId)
                P.positiveListener = listener
                return this
            }

            fun setPositiveButton(text: CharSequence?, listener: OnClickListener?): Builder {
                P.positiveText = text
                P.positiveListener = listener
                return this
            }

            fun setNegativeButton(textId: Int, listener: OnClickListener?): Builder {
                P.negativeText = P.mContext.getText(textId)
                P.negativeListener = listener
                return this
            }

            fun setNegativeButton(text: CharSequence?, listener: OnClickListener?): Builder {
                P.negativeText = text
                P.negativeListener = listener
                return this
            }

            /**
             * Copies only non-null settings onto the controller, so its own values stay for
             * anything left unset. A view is updated only if it is already bound; otherwise
             * setupView applies the stored value later.
             */
            fun create(): GoPuffAlertDialog {
                val dialog = GoPuffAlertDialog(P.mContext, R.style.GoPuffAlertDialogTheme)
                val controller = dialog.controller
                controller.buttonsStyled = false
                controller.styleButtons()
                if (P.mode != null) {
                    controller.mode = P.mode!!
                    controller.logoView?.setImageResource(if (P.mode == Mode.WARNING) R.mipmap.ic_fish_on_pop_up_error else R.mipmap.ic_fish_on_pop_up)
                }
                if (P.title != null) {
                    controller.title = P.title!!
                    if (controller.titleView != null) {
                        controller.titleView!!.text = P.title
                    }
                }
                if (P.message != null) {
                    controller.message = P.message!!
                    if (controller.messageView != null) {
                        controller.messageView!!.text = P.message
                    }
                }
                if (P.positiveText != null) {
                    controller.setButton(DialogInterface.BUTTON_POSITIVE, P.positiveText, P.positiveListener, null)
                }
                if (P.negativeText != null) {
                    controller.setButton(DialogInterface.BUTTON_NEGATIVE, P.negativeText, P.negativeListener, null)
                }
                if (P.customView != null) {
                    controller.customView = P.customView
                }
                // Touching outside cancels only a cancelable dialog. Any cancel listener is
                // cleared, and the staged dismiss listener, possibly null, is installed.
                dialog.setCancelable(P.cancelable)
                if (P.cancelable) {
                    dialog.setCanceledOnTouchOutside(true)
                }
                dialog.setOnCancelListener(null)
                dialog.setOnDismissListener(P.dismissListener)
                return dialog
            }

            /**
             * Creates and shows the dialog in one call, returning it so the caller can dismiss it
             * later.
             */
            fun show(): GoPuffAlertDialog {
                val dialog = create()
                dialog.show()
                return dialog
            }
        }
    }
