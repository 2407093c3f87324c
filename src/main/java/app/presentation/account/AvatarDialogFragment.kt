/*
 * Shows a bottom sheet with take-photo, select-photo, delete-photo and cancel buttons, and reports
 * the choice to an optional AvatarDialogListener. The binding lambda finds the four buttons in the
 * dialog_avatar layout. onViewCreated shows or hides the delete button from the
 * bottom_sheet_config flag, then wires the clicks. Every button closes the sheet after its
 * callback.
 */
package app.presentation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.attribution2.PhotoSource
import app.ui.binding.FourButtonBinding as DialogAvatarBinding
import com.main.gopuff.R
import com.main.gopuff.presentation.common.widget.ButtonWithFont
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AvatarDialogFragment : BottomSheetDialogFragment() {
	/**
	 * Assigned by the caller; nothing in this class sets it, so a choice made while it is null is
	 * dropped.
	 */
	var listener: AvatarDialogListener? = null
	/**
	 * Builds the binding from the created view by checking the four buttons in order. If one is
	 * not found, it throws with the resource name of that first missing id. The root view is cast
	 * to ConstraintLayout.
	 */
	private val bindingDelegate = app.res.dimen.JsonUtils.viewBinding(this) { fragment: AvatarDialogFragment ->
		val view = fragment.requireView()
		// Each lookup records its id so a missing view can be reported by name
		var id = R.id.button_cancel
		val buttonCancel = view.findViewById<ButtonWithFont>(R.id.button_cancel)
		if (buttonCancel != null) {
			id = R.id.button_delete_photo
			val buttonDeletePhoto = view.findViewById<ButtonWithFont>(R.id.button_delete_photo)
			if (buttonDeletePhoto != null) {
				id = R.id.button_select_photo
				val buttonSelectPhoto = view.findViewById<ButtonWithFont>(R.id.button_select_photo)
				if (buttonSelectPhoto != null) {
					id = R.id.button_take_photo
					val buttonTakePhoto = view.findViewById<ButtonWithFont>(R.id.button_take_photo)
					if (buttonTakePhoto != null) {
						return@viewBinding DialogAvatarBinding(
							view as ConstraintLayout,
							buttonCancel,
							buttonDeletePhoto,
							buttonSelectPhoto,
							buttonTakePhoto
						)
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	private val binding by bindingDelegate

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.dialog_avatar, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only bit 1 matters. Null arguments give 1, so the button is shown. A Bundle without the
		// key gives 0 from getInt, so it is hidden. A value of 3 shows the button, and 2 hides it.
		val buttonState = arguments?.getInt("bottom_sheet_config") ?: 1
		binding?.buttonDeletePhoto?.visibility = if ((buttonState and 1) > 0) View.VISIBLE else View.GONE
		// Each button calls the listener before dismiss(); a null listener only skips the callback.
		binding?.buttonSelectPhoto?.setOnClickListener {
			listener?.onPhotoSourceSelected(PhotoSource.GALLERY)
			dismiss()
		}
		binding?.buttonTakePhoto?.setOnClickListener {
			listener?.onPhotoSourceSelected(PhotoSource.CAMERA)
			dismiss()
		}
		binding?.buttonDeletePhoto?.setOnClickListener {
			listener?.onPhotoDeleted()
			dismiss()
		}
		// Cancel calls dismiss() without notifying the listener.
		binding?.buttonCancel?.setOnClickListener { dismiss() }
	}

	interface AvatarDialogListener {
		fun onPhotoSourceSelected(source: PhotoSource?)
		fun onPhotoDeleted()
	}
}
