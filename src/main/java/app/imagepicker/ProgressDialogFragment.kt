/*
 * Shows a progress layout in a dialog that has no title, a transparent window background and
 * ignores touches outside it. BaseFragment holds it in its parent field and dismisses it when the
 * fragment's view is destroyed.
 */
package app.imagepicker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.main.gopuff.R

class ProgressDialogFragment : androidx.fragment.app.DialogFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_fragment_progress_bar, container, false)
  }

  // Builds a transparent, untitled dialog that is not cancelled by outside touches
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      setCanceledOnTouchOutside(false)
    }
  }
}
