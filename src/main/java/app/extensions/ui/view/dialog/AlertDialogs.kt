package app.extensions.ui.view.dialog

import android.content.Context
import app.alert.GoPuffAlertDialog

/**
 * Builds the app's alert dialog with the settings the block applies to its builder, shows it and
 * returns it.
 */
fun Context.showAlertDialog(block: GoPuffAlertDialog.Builder.() -> Unit): GoPuffAlertDialog =
    GoPuffAlertDialog.Builder(this).apply(block).show()
