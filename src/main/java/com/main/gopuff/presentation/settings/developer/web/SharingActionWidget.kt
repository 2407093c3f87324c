/*
 * A developer-settings widget that lets someone type each field of a sharing event, keeps every
 * edit on a ShareSettingsPresenter, and on send builds a JavaScript command that posts the event
 * as JSON to a web bridge. Edits flow one way through text watchers into presenter properties,
 * while refresh copies presenter values back into the fields. Two checkboxes switch the Instagram
 * and Snapchat metadata sections on and off and show or hide their fields. The send button's
 * enabled state is recomputed on every text change. Every presenter access is null-guarded, so
 * with no presenter the widget shows empty fields and a disabled button.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.SharingEvent
import com.main.gopuff.presentation.cart.sharing.InstagramMetadata
import com.main.gopuff.presentation.cart.sharing.MediaAsset
import com.main.gopuff.presentation.cart.sharing.MediaMetadata
import com.main.gopuff.presentation.cart.sharing.SharingDataObject
import com.main.gopuff.presentation.cart.sharing.SnapchatMetadata
import com.main.gopuff.presentation.common.widget.EditTextWithFont
import app.bridge.BridgeAction
import app.cart.sharing.AssetType
import app.cart.sharing.SharingMethodType
import app.debug.settings.ShareSettingsPresenter
import app.debug.settings.ShareSettingsView
import app.navigation.Screen
import app.ui.binding.LayoutBinding
import app.shared.core.util.extensions.toJson

/**
 * Implements ShareSettingsView so the presenter can call refresh and refreshShareFields; the four
 * accessor overrides below hand the base class views from the inflated layout.
 */
class SharingActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActionWidget<ShareSettingsPresenter>(context, attrs, defStyleAttr), ShareSettingsView {
    /**
     * Assigned in init only after the layout is inflated into this view, so the accessors must not
     * be called before construction finishes.
     */
    private val binding: LayoutBinding
    override fun clearView(): View
        = binding.clear
    override fun contentContainer(): View
        = binding.contentContainer
    override fun stateIndicator(): View
        = binding.stateIndicator
    override fun titleContainer(): View
        = binding.titleContainer
    /**
     * Each pair links one field to the listener that writes its text into one presenter property.
     * The same instances are kept so they can be added on attach and removed on detach.
     */
    private val textWatchers: List<Pair<EditTextWithFont, TextChangeListener>>

    init {
        // The layout must be inflated into this view before bind, because bind looks up the
        // inflated children.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_instagram_sharing_action, this)
        binding = LayoutBinding.bind(this)
        textWatchers = listOf(
            binding.sharingMethod to TextChangeListener { presenter?.method = it },
            binding.text to TextChangeListener { presenter?.text = it },
            binding.url to TextChangeListener { presenter?.url = it },
            binding.assetUrl to TextChangeListener { presenter?.mediaAssetUrl = it },
            binding.assetType to TextChangeListener { presenter?.mediaAssetType = it },
            binding.backgroundAsset to
                    TextChangeListener { presenter?.instagramBackgroundAssetUrl = it },
            binding.backgroundType to
                    TextChangeListener { presenter?.instagramBackgroundAssetType = it },
            binding.stickerAsset to
                    TextChangeListener { presenter?.instagramStickerAssetUrl = it },
            binding.backgroundTopColor to
                    TextChangeListener { presenter?.instagramBackgroundTopColor = it },
            binding.backgroundBottomColor to
                    TextChangeListener { presenter?.instagramBackgroundBottomColor = it },
            binding.snapchatStickerAsset to
                    TextChangeListener { presenter?.snapchatStickerAssetUrl = it },
            binding.attachmentUrl to
                    TextChangeListener { presenter?.snapchatAttachmentUrl = it },
            binding.caption to TextChangeListener { presenter?.snapchatCaption = it }
        )
        // Stores the flag first, so refreshShareFields reads the new value when it shows or hides
        // the Instagram fields.
        binding.instagramMetadataCheckbox.setOnCheckedChangeListener { _, checked ->
            presenter?.instagramMetadataEnabled = checked
            refreshShareFields()
        }
        binding.snapchatMetadataCheckbox.setOnCheckedChangeListener { _, checked ->
            presenter?.snapchatMetadataEnabled = checked
            refreshShareFields()
        }
        binding.btnSendAction.setOnClickListener {
            // The click does nothing when there is no presenter or the presenter has no view to
            // run the command.
            val presenter = presenter ?: return@setOnClickListener
            val settingsView = presenter.view ?: return@setOnClickListener
            // The bundle carries a script that assigns the event JSON to message and passes it,
            // stringified, to window.WebCartAndroid.postMessage.
            settingsView.restore(
                Screen.COMMAND,
                Bundle().apply {
                    // The typed method must match a SharingMethodType typeName exactly, or the
                    // method is null. mediaAsset is built only when both the URL and the type are
                    // set and toMediaType returns non-null. For example, a URL with an empty type
                    // gives a null asset. Metadata is null unless a checkbox is on. With only
                    // Snapchat enabled it becomes MediaMetadata(instagram = null, snapchat = …).
                    // Sticker assets are always typed Image.
                    putString(
                        " com.main.gopuff.presentation.common.constants.Constants.COMMAND_KEY",
                        """
                var message = ${
                            SharingEvent(
                                BridgeAction.Share,
                                method = when (presenter.method) {
                                    SharingMethodType.InstagramStories.typeName -> SharingMethodType.InstagramStories
                                    SharingMethodType.SnapchatStories.typeName -> SharingMethodType.SnapchatStories
                                    SharingMethodType.Save.typeName -> SharingMethodType.Save
                                    SharingMethodType.SaveAndShare.typeName -> SharingMethodType.SaveAndShare
                                    SharingMethodType.Share.typeName -> SharingMethodType.Share
                                    else -> null
                                },
                                data = SharingDataObject(
                                    text = presenter.text,
                                    url = presenter.url,
                                    mediaAsset = presenter.mediaAssetUrl?.let { mediaAssetUrl ->
                                        presenter.mediaAssetType?.let { presenter.toMediaType(it) }?.let { mediaType ->
                                            MediaAsset(
                                                url = mediaAssetUrl,
                                                mediaType = mediaType
                                            )
                                        }
                                    },
                                    metadata = if (presenter.instagramMetadataEnabled || presenter.snapchatMetadataEnabled) {
                                        MediaMetadata(
                                            instagram = if (presenter.instagramMetadataEnabled) {
                                                InstagramMetadata(
                                                    backgroundAsset = presenter.instagramBackgroundAssetUrl?.let { uri ->
                                                        presenter.instagramBackgroundAssetType?.let { presenter.toMediaType(it) }?.let { type ->
                                                            MediaAsset(
                                                                url = uri,
                                                                mediaType = type
                                                            )
                                                        }
                                                    },
                                                    stickerAsset = presenter.instagramStickerAssetUrl?.let { uri ->
                                                        MediaAsset(
                                                            url = uri,
                                                            mediaType = AssetType.Image
                                                        )
                                                    },
                                                    topBackgroundColor = presenter.instagramBackgroundTopColor,
                                                    bottomBackgroundColor = presenter.instagramBackgroundBottomColor
                                                )
                                            } else null,
                                            snapchat = if (presenter.snapchatMetadataEnabled) {
                                                SnapchatMetadata(
                                                    stickerAsset = presenter.snapchatStickerAssetUrl?.let { uri ->
                                                        MediaAsset(
                                                            url = uri,
                                                            mediaType = AssetType.Image
                                                        )
                                                    },
                                                    attachmentUrl = presenter.snapchatAttachmentUrl,
                                                    caption = presenter.snapchatCaption
                                                )
                                            } else null
                                        )
                                    } else null
                                )
                            ).toJson(presenter.moshi)
                        }
                window.WebCartAndroid.postMessage(JSON.stringify(message))
            """.trimIndent()
                    )
                }
            )
        }
        bindClickListeners()
    }

    /**
     * Copies every presenter value into the view. While attached, each setText fires that field's
     * watcher, which writes the same value back and re-evaluates the send button.
     */
    override fun refresh() {
        binding.sharingMethod.setText(presenter?.method)
        binding.text.setText(presenter?.text)
        binding.url.setText(presenter?.url)
        binding.assetUrl.setText(presenter?.mediaAssetUrl)
        binding.assetType.setText(presenter?.mediaAssetType)
        binding.backgroundAsset.setText(presenter?.instagramBackgroundAssetUrl)
        binding.backgroundType.setText(presenter?.instagramBackgroundAssetType)
        binding.stickerAsset.setText(presenter?.instagramStickerAssetUrl)
        binding.backgroundTopColor.setText(presenter?.instagramBackgroundTopColor)
        binding.backgroundBottomColor.setText(presenter?.instagramBackgroundBottomColor)
        binding.snapchatStickerAsset.setText(presenter?.snapchatStickerAssetUrl)
        binding.caption.setText(presenter?.snapchatCaption)
        binding.attachmentUrl.setText(presenter?.snapchatAttachmentUrl)
        // Setting isChecked calls the checkbox listener, and so refreshShareFields, only when the
        // checked state actually changes.
        binding.instagramMetadataCheckbox.isChecked = presenter?.instagramMetadataEnabled ?: false
        binding.snapchatMetadataCheckbox.isChecked = presenter?.snapchatMetadataEnabled ?: false
        // Goes through the override below, which also writes the value back to the presenter.
        setExpanded(presenter?.expanded ?: false)
        updateSendButtonState()
    }

    /**
     * Instagram fields follow instagramMetadataEnabled and Snapchat fields follow
     * snapchatMetadataEnabled. A null presenter hides them all.
     */
    override fun refreshShareFields() {
        binding.backgroundAsset.isVisible = presenter?.instagramMetadataEnabled ?: false
        binding.backgroundType.isVisible = presenter?.instagramMetadataEnabled ?: false
        binding.stickerAsset.isVisible = presenter?.instagramMetadataEnabled ?: false
        binding.backgroundTopColor.isVisible = presenter?.instagramMetadataEnabled ?: false
        binding.backgroundBottomColor.isVisible = presenter?.instagramMetadataEnabled ?: false
        binding.snapchatStickerAsset.isVisible = presenter?.snapchatMetadataEnabled ?: false
        binding.caption.isVisible = presenter?.snapchatMetadataEnabled ?: false
        binding.attachmentUrl.isVisible = presenter?.snapchatMetadataEnabled ?: false
    }

    /**
     * Delegates to the presenter's reset; the widget itself changes no fields here.
     */
    override fun onActionClicked() {
        presenter?.reset()
    }

    /**
     * Mirrors the expanded state into the presenter so a later refresh restores it.
     */
    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        presenter?.expanded = expanded
    }

    /**
     * Because && binds tighter than ||, the button is enabled by non-empty text, a non-empty url,
     * or a media asset URL together with a media asset type. For example, an asset URL without a
     * type and no text or url leaves the button disabled.
     */
    private fun updateSendButtonState() {
        binding.btnSendAction.isEnabled = presenter?.let { presenter ->
            presenter.text.isNullOrEmpty().not() ||
                    presenter.url.isNullOrEmpty().not() ||
                    presenter.mediaAssetUrl.isNullOrEmpty()
                        .not() && presenter.mediaAssetType.isNullOrEmpty()
                        .not()
        } ?: false
    }

    /**
     * Watchers are registered only while the view is attached, so edits reach the presenter only
     * during that time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textWatchers.forEach { (layout, watcher) ->
            layout.addTextChangedListener(watcher)
        }
    }

    /**
     * Removing the watchers before the base detach stops text changes while detached from writing
     * to the presenter.
     */
    override fun onDetachedFromWindow() {
        textWatchers.forEach { (layout, watcher) ->
            layout.removeTextChangedListener(watcher)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Inner so it can call the widget's updateSendButtonState after every edit.
     */
    private inner class TextChangeListener(
        private val callback: (String?) -> Unit
    ) : TextWatcher {
        override fun onTextChanged(message: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty text becomes null, so clearing a field sets its presenter property to null
            // rather than to an empty string.
            callback(message.takeUnless { it.isNullOrEmpty() }?.toString())
            updateSendButtonState()
        }

        override fun beforeTextChanged(message: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(message: Editable?) {}
    }

    companion object {

        /**
         * The default widget index.
         */
        const val defaultIndex = 0
    }
}
