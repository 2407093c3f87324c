/*
 * Shows two floating buttons that let the user choose the camera or the gallery as the photo
 * source. The view binding comes from a delegate given BindingFactory, which finds both buttons in
 * the inflated layout. onViewCreated attaches a ClickListener with index 0 or 1 to each button,
 * and the listener maps that index to a PhotoSource for deliverSource. deliverSource reports the
 * choice to the target fragment and to the optional Listener, then dismisses the dialog;
 * cancelling only calls onCancelled.
 */
package app.imagepicker

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import app.attribution2.PhotoSource
import app.ui.binding.FabPairBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.main.gopuff.R

class ImagePickerDialog : androidx.fragment.app.DialogFragment() {

    private val binding by app.res.dimen.JsonUtils.viewBinding(this, BindingFactory())

    var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Index 0 is the camera and index 1 is the gallery, as mapped in ClickListener.
        binding?.let { it.firstFab.setOnClickListener(ClickListener(0, this)) }
        binding?.let { it.secondFab.setOnClickListener(ClickListener(1, this)) }
    }

    /**
     * The target fragment gets request code 1000, RESULT_OK and the source under
     * "image_picker_method"; the listener is notified as well, so both can receive the same
     * choice.
     */
    fun deliverSource(sources: PhotoSource) {
        targetFragment?.let {
            val intent = Intent().also { data ->
                data.putExtra("image_picker_method", sources)
            }

            it.onActivityResult(1000, Activity.RESULT_OK, intent)
        }

        listener?.onSourceSelected(sources)
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.onCancelled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_image_picker, container, false)
    }

    // Builds the dialog with a transparent background and no title bar
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Requires the fragment's view to exist and its root to be a LinearLayout. missingId tracks
     * which lookup failed: for example, if the photo button is found but the gallery button is
     * not, the message names fab_pick_photo_form_gallery.
     */
    private class BindingFactory : (ImagePickerDialog) -> FabPairBinding {

        override fun invoke(fragment: ImagePickerDialog): FabPairBinding {
            val view = fragment.requireView()
            var missingId = R.id.fab_pick_photo
            val pickPhoto = view.findViewById<FloatingActionButton>(R.id.fab_pick_photo)
            if (pickPhoto != null) {
                missingId = R.id.fab_pick_photo_form_gallery
                val pickFromGallery = view.findViewById<FloatingActionButton>(R.id.fab_pick_photo_form_gallery)
                if (pickFromGallery != null) {
                    return FabPairBinding(view as LinearLayout, pickPhoto, pickFromGallery)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    private class ClickListener(private val index: Int, private val dialog: ImagePickerDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            // Only indices 0 and 1 are valid; any other index throws.
            when (index) {
                0 -> dialog.deliverSource(PhotoSource.CAMERA)
                1 -> dialog.deliverSource(PhotoSource.GALLERY)
                else -> throw NullPointerException()
            }
        }
    }

    interface Listener {
        fun onCancelled()
        fun onSourceSelected(source: PhotoSource)
    }
}
