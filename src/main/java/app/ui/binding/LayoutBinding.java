// Generated-style view binding for layout/layout_instagram_sharing_action.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.EditTextWithFont;

/**
 * Binds twenty views of a sharing-action form: thirteen EditTextWithFont inputs, two buttons, two
 * checkboxes, an ImageView and two LinearLayout containers.
 */
public final class LayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class, because it is whatever view bind was given.
   * When the binding comes from inflate, that view is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditTextWithFont assetType;

  @NonNull
  public final EditTextWithFont assetUrl;

  @NonNull
  public final EditTextWithFont attachmentUrl;

  @NonNull
  public final EditTextWithFont backgroundAsset;

  @NonNull
  public final EditTextWithFont backgroundBottomColor;

  @NonNull
  public final EditTextWithFont backgroundTopColor;

  @NonNull
  public final EditTextWithFont backgroundType;

  @NonNull
  public final Button btnSendAction;

  @NonNull
  public final EditTextWithFont caption;

  @NonNull
  public final Button clear;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CheckBox instagramMetadataCheckbox;

  @NonNull
  public final EditTextWithFont sharingMethod;

  @NonNull
  public final CheckBox snapchatMetadataCheckbox;

  @NonNull
  public final EditTextWithFont snapchatStickerAsset;

  @NonNull
  public final ImageView stateIndicator;

  @NonNull
  public final EditTextWithFont stickerAsset;

  @NonNull
  public final EditTextWithFont text;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final EditTextWithFont url;

  public LayoutBinding(@NonNull View rootView, @NonNull EditTextWithFont assetType, @NonNull EditTextWithFont assetUrl, @NonNull EditTextWithFont attachmentUrl, @NonNull EditTextWithFont backgroundAsset, @NonNull EditTextWithFont backgroundBottomColor, @NonNull EditTextWithFont backgroundTopColor, @NonNull EditTextWithFont backgroundType, @NonNull Button btnSendAction, @NonNull EditTextWithFont caption, @NonNull Button clear, @NonNull LinearLayout contentContainer, @NonNull CheckBox instagramMetadataCheckbox, @NonNull EditTextWithFont sharingMethod, @NonNull CheckBox snapchatMetadataCheckbox, @NonNull EditTextWithFont snapchatStickerAsset, @NonNull ImageView stateIndicator, @NonNull EditTextWithFont stickerAsset, @NonNull EditTextWithFont text, @NonNull LinearLayout titleContainer, @NonNull EditTextWithFont url) {
    this.rootView = rootView;
    this.assetType = assetType;
    this.assetUrl = assetUrl;
    this.attachmentUrl = attachmentUrl;
    this.backgroundAsset = backgroundAsset;
    this.backgroundBottomColor = backgroundBottomColor;
    this.backgroundTopColor = backgroundTopColor;
    this.backgroundType = backgroundType;
    this.btnSendAction = btnSendAction;
    this.caption = caption;
    this.clear = clear;
    this.contentContainer = contentContainer;
    this.instagramMetadataCheckbox = instagramMetadataCheckbox;
    this.sharingMethod = sharingMethod;
    this.snapchatMetadataCheckbox = snapchatMetadataCheckbox;
    this.snapchatStickerAsset = snapchatStickerAsset;
    this.stateIndicator = stateIndicator;
    this.stickerAsset = stickerAsset;
    this.text = text;
    this.titleContainer = titleContainer;
    this.url = url;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, there is no detached inflate and no attach flag: the layout's
   * views always join parent.
   */
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent because parent is non-null. Its
    // return value is then the parent itself, so it is not kept, and parent is bound instead.
    inflater.inflate(R.layout.layout_instagram_sharing_action, parent);
    // The lookups run over parent's whole tree, and findViewById returns the first match. If
    // parent already holds a view with one of these ids, that view is the one bound.
    return bind(parent);
  }

  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run in field order, asset_type first and url last. The first missing one ends
    // the block, and only its id reaches the message.
    missingId: {
      id = R.id.asset_type;
      EditTextWithFont assetType = rootView.findViewById(id);
      if (assetType == null) {
        break missingId;
      }
      id = R.id.asset_url;
      EditTextWithFont assetUrl = rootView.findViewById(id);
      if (assetUrl == null) {
        break missingId;
      }
      id = R.id.attachment_url;
      EditTextWithFont attachmentUrl = rootView.findViewById(id);
      if (attachmentUrl == null) {
        break missingId;
      }
      id = R.id.background_asset;
      EditTextWithFont backgroundAsset = rootView.findViewById(id);
      if (backgroundAsset == null) {
        break missingId;
      }
      id = R.id.background_bottom_color;
      EditTextWithFont backgroundBottomColor = rootView.findViewById(id);
      if (backgroundBottomColor == null) {
        break missingId;
      }
      id = R.id.background_top_color;
      EditTextWithFont backgroundTopColor = rootView.findViewById(id);
      if (backgroundTopColor == null) {
        break missingId;
      }
      id = R.id.background_type;
      EditTextWithFont backgroundType = rootView.findViewById(id);
      if (backgroundType == null) {
        break missingId;
      }
      id = R.id.btn_send_action;
      Button btnSendAction = rootView.findViewById(id);
      if (btnSendAction == null) {
        break missingId;
      }
      id = R.id.caption;
      EditTextWithFont caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.instagram_metadata_checkbox;
      CheckBox instagramMetadataCheckbox = rootView.findViewById(id);
      if (instagramMetadataCheckbox == null) {
        break missingId;
      }
      id = R.id.sharing_method;
      EditTextWithFont sharingMethod = rootView.findViewById(id);
      if (sharingMethod == null) {
        break missingId;
      }
      id = R.id.snapchat_metadata_checkbox;
      CheckBox snapchatMetadataCheckbox = rootView.findViewById(id);
      if (snapchatMetadataCheckbox == null) {
        break missingId;
      }
      id = R.id.snapchat_sticker_asset;
      EditTextWithFont snapchatStickerAsset = rootView.findViewById(id);
      if (snapchatStickerAsset == null) {
        break missingId;
      }
      id = R.id.state_indicator;
      ImageView stateIndicator = rootView.findViewById(id);
      if (stateIndicator == null) {
        break missingId;
      }
      id = R.id.sticker_asset;
      EditTextWithFont stickerAsset = rootView.findViewById(id);
      if (stickerAsset == null) {
        break missingId;
      }
      // R.id.text is also the id LayoutAddItemButtonBinding looks up as a TextView. Here the match
      // must be an EditTextWithFont, or the assignment throws ClassCastException.
      id = R.id.text;
      EditTextWithFont text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }
      id = R.id.url;
      EditTextWithFont url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // No cast is made on rootView because the field is a View. Any root type binds as long as
      // all twenty ids are found beneath it.
      return new LayoutBinding(rootView, assetType, assetUrl, attachmentUrl, backgroundAsset, backgroundBottomColor, backgroundTopColor, backgroundType, btnSendAction, caption, clear, contentContainer, instagramMetadataCheckbox, sharingMethod, snapchatMetadataCheckbox, snapchatStickerAsset, stateIndicator, stickerAsset, text, titleContainer, url);
    }
    // If only clear is missing, id still holds R.id.clear, and the message ends with clear's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
