/*
 * Backs a dialog with up to two buttons. setButton turns each listener into a Message aimed at a
 * handler on the main looper, and one shared click listener sends a copy of the clicked button's
 * message and then a dismiss message. Texts and views are filled separately. styleButtons restyles
 * the bound buttons only when buttonsStyled is on. AlertParams stages the same values in matching
 * fields.
 */
package app.alert

import androidx.appcompat.app.AppCompatDialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnDismissListener
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.alert.GoPuffAlertDialog.Mode
import com.main.gopuff.R
import java.lang.ref.WeakReference

/**
 * Holds the texts, messages and views for dialog di. The Builder fills the texts, and setupView
 * binds the views once in onCreate.
 */
class AlertController(val context: Context, val di: AppCompatDialog, val window: Window) {
    internal var title: CharSequence? = null
    internal var message: CharSequence? = null
    internal var positiveText: CharSequence? = null
    /**
     * The click listener compares this by identity, so it must be the very Button that
     * buttonClickListener is attached to.
     */
    internal var positiveButton: Button? = null
    /**
     * The message setButton built as a template, with what set to BUTTON_POSITIVE and obj set to
     * the listener; null means a click has no callback.
     */
    internal var positiveMessage: Message? = null
    internal var negativeText: CharSequence? = null
    internal var negativeMessage: Message? = null
    internal var negativeButton: Button? = null
    @JvmField
    internal var customView: View? = null
    internal var titleView: TextView? = null
    internal var messageView: TextView? = null
    internal var logoView: ImageView? = null
    internal var mode = Mode.INFO
    /**
     * Only styleButtons reads this flag, so setting it after styleButtons has run changes nothing
     * until styleButtons is called again.
     */
    internal var buttonsStyled = false

    /**
     * Built from di at construction, so the handler's weak reference always points at this
     * controller's own dialog.
     */
    private val buttonHandler: Handler = ButtonHandler(di)
    val buttonClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // Picks the template for whichever button was clicked. Message.obtain copies it, so
            // the stored template can be sent again on later clicks.
            val m: Message? = positiveMessage.takeIf { v === positiveButton }
                ?.let { Message.obtain(it) }
                ?: negativeMessage.takeIf { v === negativeButton }
                    ?.let { Message.obtain(it) }
            // m is null when the clicked view is neither bound button or that button had no
            // listener; the dismiss below still runs.
            m?.sendToTarget()
            // Every click dismisses the dialog. Both messages go to the same main-looper handler,
            // and the listener message is queued first.
            buttonHandler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, di).sendToTarget()
        }
    }

    fun styleButtons() {
        // Has an effect only when buttonsStyled is set and the buttons have already been bound.
        if (positiveButton != null && buttonsStyled) {
            // The positive button only gets a background, while the negative one below also gets
            // white text.
            positiveButton!!.setBackgroundResource(R.drawable.btn_warning)
        }
        if (negativeButton != null && buttonsStyled) {
            negativeButton!!.setTextColor(context.getColor(android.R.color.white))
            negativeButton!!.setBackgroundResource(R.drawable.btn_default)
        }
    }

    /**
     * A ViewStub is replaced by its inflated layout. Any other view must already be a ViewGroup,
     * or the cast throws.
     */
    fun toViewGroup(view: View?): ViewGroup {
        val v = if (view is ViewStub) view.inflate() else view
        // A null view, or a view that is neither a ViewStub nor a ViewGroup, fails this cast and
        // throws.
        return v as ViewGroup
    }

    /**
     * Calling again for the same button replaces both its text and its message. Example:
     * setButton(BUTTON_NEGATIVE, "Cancel", l, null) stores a message whose what is BUTTON_NEGATIVE
     * (-2) and whose obj is l.
     */
    internal fun setButton(whichButton: Int, text: CharSequence?,
                            listener: OnClickListener?, msg: Message?) {
        // With no listener, no message is stored, and a click only dismisses.
        val buttonMessage = if (listener != null) buttonHandler.obtainMessage(whichButton, listener) else null
        // Only the positive and negative codes are accepted here; BUTTON_NEUTRAL falls to the else
        // branch and throws, even though the handler has a case for it.
        when (whichButton) {
            DialogInterface.BUTTON_POSITIVE -> {
                positiveText = text
                positiveMessage = buttonMessage
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                negativeText = text
                negativeMessage = buttonMessage
            }

            else -> throw IllegalArgumentException("Button does not exist")
        }
    }

    /**
     * Bound to the main looper whatever thread sends to it, so listener callbacks and dismiss
     * always run on the UI thread.
     */
    private class ButtonHandler(dialog: DialogInterface) : Handler(Looper.getMainLooper()) {
        /**
         * Held weakly, so onClick may receive null if the dialog has been collected.
         */
        private val dialogRef: WeakReference<DialogInterface> = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            // Any what other than the three button codes and MSG_DISMISS_DIALOG is ignored without
            // error.
            when (msg.what) {
                // msg.obj must be the OnClickListener that setButton stored for this code.
                DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL -> (msg.obj as OnClickListener).onClick(dialogRef.get(), msg.what)

                // Dismisses through the dialog carried in msg.obj, not through dialogRef.
                MSG_DISMISS_DIALOG -> (msg.obj as DialogInterface).dismiss()
            }
        }

        companion object {
            /**
             * Positive, so it cannot clash with the negative DialogInterface.BUTTON_* codes.
             */
            const val MSG_DISMISS_DIALOG = 1
        }
    }

    /**
     * Staging values kept by the Builder. Nothing reaches the controller until create().
     */
    class AlertParams(val mContext: Context) {
        @JvmField
        var title: CharSequence? = null
        @JvmField
        var message: CharSequence? = null
        var positiveText: CharSequence? = null
        var positiveListener: OnClickListener? = null
        var negativeText: CharSequence? = null
        var negativeListener: OnClickListener? = null
        /**
         * Starts true, so a dialog stays cancelable unless the Builder turns this off.
         */
        var cancelable = true
        var dismissListener: OnDismissListener? = null
        var customView: View? = null
        /**
         * Nullable here, unlike the controller's mode, which is never null and starts as INFO.
         */
        var mode: Mode? = Mode.INFO
    }
}
