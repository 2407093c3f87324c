/*
 * Shared stateless dialog button listener that only dismisses its dialog.
 */
package com.main.gopuff.presentation.settings.developer

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

}
