/*
 * Persists a set of share options for a debug card in shared preferences, plus the card's expanded
 * flag. The options are a share method, text and URL, a media asset URL and type, background and
 * sticker assets and colors, caption and attachment values, and two per-target metadata flags.
 * Each value has its own string or boolean delegate and its own descriptor index from 0 to 15, and
 * each getter and setter pair uses one index. Binding a view calls refresh and then
 * refreshShareFields; reset writes null or false to all sixteen values and repeats those two
 * calls.
 */
package app.debug.settings;

import static outline.Outlines.property;

import android.content.SharedPreferences;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;
import app.prefs.BooleanPrefDelegate;
import app.prefs.StringPrefDelegate;
import app.cart.sharing.AssetType;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShareSettingsPresenter extends ViewBoundPresenter<ShareSettingsView> {

    public final Moshi moshi;
    /**
     * Each store below wraps the same SharedPreferences object, and every call passes its matching
     * descriptor from properties.
     */
    public final BooleanPrefDelegate expandedStore;
    public final StringPrefDelegate methodStore;
    public final StringPrefDelegate textStore;
    public final StringPrefDelegate urlStore;
    public final StringPrefDelegate mediaAssetUrlStore;
    public final StringPrefDelegate mediaAssetTypeStore;
    public final StringPrefDelegate instagramBackgroundAssetUrlStore;
    public final StringPrefDelegate instagramBackgroundAssetTypeStore;
    public final StringPrefDelegate instagramStickerAssetUrlStore;
    public final StringPrefDelegate instagramBackgroundTopColorStore;
    public final StringPrefDelegate instagramBackgroundBottomColorStore;
    public final StringPrefDelegate snapchatStickerAssetUrlStore;
    public final StringPrefDelegate snapchatAttachmentUrlStore;
    public final StringPrefDelegate snapchatCaptionStore;
    /**
     * These two flags and expandedStore are the only boolean values, and reset sets them to false
     * rather than null.
     */
    public final BooleanPrefDelegate instagramMetadataEnabledStore;
    public final BooleanPrefDelegate snapchatMetadataEnabledStore;

    /**
     * There are sixteen descriptors in field order: 0 is expanded, 1 to 13 are the string values,
     * and 14 and 15 are the metadata flags. To add a value, append a descriptor and use its new
     * index in the getter, the setter and reset.
     */
    public static final KProperty[] properties = new KProperty[]{
            property(ShareSettingsPresenter.class, "expanded", "getExpanded()Z", 0),
            property(ShareSettingsPresenter.class, "method", "getMethod()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "text", "getText()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "url", "getUrl()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "mediaAssetUrl", "getMediaAssetUrl()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "mediaAssetType", "getMediaAssetType()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "instagramBackgroundAssetUrl", "getInstagramBackgroundAssetUrl()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "instagramBackgroundAssetType", "getInstagramBackgroundAssetType()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "instagramStickerAssetUrl", "getInstagramStickerAssetUrl()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "instagramBackgroundTopColor", "getInstagramBackgroundTopColor()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "instagramBackgroundBottomColor", "getInstagramBackgroundBottomColor()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "snapchatStickerAssetUrl", "getSnapchatStickerAssetUrl()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "snapchatAttachmentUrl", "getSnapchatAttachmentUrl()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "snapchatCaption", "getSnapchatCaption()Ljava/lang/String;", 0),
            property(ShareSettingsPresenter.class, "instagramMetadataEnabled", "getInstagramMetadataEnabled()Z", 0),
            property(ShareSettingsPresenter.class, "snapchatMetadataEnabled", "getSnapchatMetadataEnabled()Z", 0)
    };


    @Override
    public void setView(ShareSettingsView view) {
        ShareSettingsView shareSettingsView = (ShareSettingsView) view;
        super.setView(shareSettingsView);
        shareSettingsView.refresh();
        // Both redraws run on each bind: refresh first, then the share fields.
        shareSettingsView.refreshShareFields();
    }

    /**
     * Clears all sixteen values before touching the view, so both redraws read the cleared state.
     * With no view bound, only the writes occur.
     */
    public final void reset() {
        BooleanPrefDelegate store = expandedStore;
        KProperty p = properties[0];
        store.storeBoolean(this, p, false);

        // String values are cleared to null, not to an empty string, unlike
        // UserPropertyPresenter's reset.
        methodStore.storeString(this, properties[1], (String) null);

        textStore.storeString(this, properties[2], (String) null);

        urlStore.storeString(this, properties[3], (String) null);

        mediaAssetUrlStore.storeString(this, properties[4], (String) null);

        mediaAssetTypeStore.storeString(this, properties[5], (String) null);

        instagramBackgroundAssetUrlStore.storeString(this, properties[6], (String) null);

        instagramBackgroundAssetTypeStore.storeString(this, properties[7], (String) null);

        instagramStickerAssetUrlStore.storeString(this, properties[8], (String) null);

        instagramBackgroundTopColorStore.storeString(this, properties[9], (String) null);

        instagramBackgroundBottomColorStore.storeString(this, properties[10], (String) null);

        snapchatStickerAssetUrlStore.storeString(this, properties[11], (String) null);

        snapchatAttachmentUrlStore.storeString(this, properties[12], (String) null);

        snapchatCaptionStore.storeString(this, properties[13], (String) null);

        instagramMetadataEnabledStore.storeBoolean(this, properties[14], false);

        snapchatMetadataEnabledStore.storeBoolean(this, properties[15], false);
        ShareSettingsView v;
        if ((v = this.getView()) != null) {
            v.refresh();
        }

        // getView is checked again before the second call, so each call is skipped on its own when
        // no view is bound.
        if ((v = this.getView()) != null) {
            v.refreshShareFields();
        }

    }

    public ShareSettingsPresenter(
            final Moshi moshi,
            SharedPreferences sharedPreferences
    ) {
        // Every delegate is built from the one sharedPreferences argument, sixteen in all: three
        // boolean and thirteen string.
        super();
        this.moshi = moshi;
        this.expandedStore = new BooleanPrefDelegate(sharedPreferences);
        this.methodStore = new StringPrefDelegate(sharedPreferences);
        this.textStore = new StringPrefDelegate(sharedPreferences);
        this.urlStore = new StringPrefDelegate(sharedPreferences);
        this.mediaAssetUrlStore = new StringPrefDelegate(sharedPreferences);
        this.mediaAssetTypeStore = new StringPrefDelegate(sharedPreferences);
        this.instagramBackgroundAssetUrlStore = new StringPrefDelegate(sharedPreferences);
        this.instagramBackgroundAssetTypeStore = new StringPrefDelegate(sharedPreferences);
        this.instagramStickerAssetUrlStore = new StringPrefDelegate(sharedPreferences);
        this.instagramBackgroundTopColorStore = new StringPrefDelegate(sharedPreferences);
        this.instagramBackgroundBottomColorStore = new StringPrefDelegate(sharedPreferences);
        this.snapchatStickerAssetUrlStore = new StringPrefDelegate(sharedPreferences);
        this.snapchatAttachmentUrlStore = new StringPrefDelegate(sharedPreferences);
        this.snapchatCaptionStore = new StringPrefDelegate(sharedPreferences);
        this.instagramMetadataEnabledStore = new BooleanPrefDelegate(sharedPreferences);
        this.snapchatMetadataEnabledStore = new BooleanPrefDelegate(sharedPreferences);
    }

    /**
     * Descriptor 7. It pairs with the URL at index 6, and reset clears both to null.
     */
    public final String getInstagramBackgroundAssetType() {
        return this.instagramBackgroundAssetTypeStore.loadString(this, properties[7]);
    }

    /**
     * Descriptor 6, the URL half of the background asset pair.
     */
    public final String getInstagramBackgroundAssetUrl() {
        return this.instagramBackgroundAssetUrlStore.loadString(this, properties[6]);
    }

    /**
     * Descriptor 14; reset sets it to false.
     */
    public final boolean getInstagramMetadataEnabled() {
        return this.instagramMetadataEnabledStore.loadBoolean(this, properties[14]);
    }


    /**
     * Descriptor 8. Unlike the background and media assets, the sticker URL has no stored type
     * next to it.
     */
    public final String getInstagramStickerAssetUrl() {
        return this.instagramStickerAssetUrlStore.loadString(this, properties[8]);
    }


    /**
     * Descriptor 5. This raw string is the kind of value that can be passed to toMediaType to get
     * an AssetType.
     */
    public final String getMediaAssetType() {
        return this.mediaAssetTypeStore.loadString(this, properties[5]);
    }


    /**
     * Descriptor 4, the URL half of the media asset pair whose type is at index 5.
     */
    public final String getMediaAssetUrl() {
        return this.mediaAssetUrlStore.loadString(this, properties[4]);
    }

    // Maps a stored type name to its asset type, or null if it matches none
    public final AssetType toMediaType(String typeName) {
        // Image is tested first, so a name equal to both type names yields Image.
        // Intrinsics.areEqual is null-safe, so a null typeName is compared rather than throwing,
        // and it gives null unless a type name is itself null.
        if (Intrinsics.areEqual(typeName, AssetType.Image.getTypeName())) {
            return AssetType.Image;
        } else {
            // Example: a name that matches only Video's type name fails the first test and returns
            // Video. Any other string returns null.
            return Intrinsics.areEqual(typeName, AssetType.Video.getTypeName()) ? AssetType.Video : null;
        }
    }

    /**
     * Descriptor 15; reset sets it to false.
     */
    public final boolean getSnapchatMetadataEnabled() {
        return this.snapchatMetadataEnabledStore.loadBoolean(this, properties[15]);
    }


    /**
     * Descriptor 11; reset clears it to null.
     */
    public final String getSnapchatStickerAssetUrl() {
        return this.snapchatStickerAssetUrlStore.loadString(this, properties[11]);
    }


    /**
     * Descriptor 2 holds the share text; reset clears it to null.
     */
    public final String getText() {
        return this.textStore.loadString(this, properties[2]);
    }


    /**
     * Descriptor 3; reset clears it to null.
     */
    public final String getUrl() {
        return this.urlStore.loadString(this, properties[3]);
    }

    /**
     * Descriptor 0 is the card's own expanded flag rather than a share option.
     */
    public final boolean getExpanded() {
        return expandedStore.loadBoolean(this, properties[0]);
    }

    public final void setExpanded(boolean expanded) {
        expandedStore.storeBoolean(this, properties[0], expanded);
    }

    /**
     * Descriptor 1, read and written only through methodStore.
     */
    public final String getMethod() {
        return methodStore.loadString(this, properties[1]);
    }

    /**
     * The string is stored as given, including null. No check against a known set of methods
     * happens here.
     */
    public final void setMethod(String method) {
        methodStore.storeString(this, properties[1], method);
    }

    /**
     * Each setter below writes through the same descriptor index its getter reads, so the value is
     * read back through that same descriptor.
     */
    public final void setText(String text) {
        textStore.storeString(this, properties[2], text);
    }

    public final void setUrl(String url) {
        urlStore.storeString(this, properties[3], url);
    }

    public final void setMediaAssetUrl(String mediaAssetUrl) {
        mediaAssetUrlStore.storeString(this, properties[4], mediaAssetUrl);
    }

    public final void setMediaAssetType(String mediaAssetType) {
        mediaAssetTypeStore.storeString(this, properties[5], mediaAssetType);
    }

    public final void setInstagramBackgroundAssetUrl(String instagramBackgroundAssetUrl) {
        instagramBackgroundAssetUrlStore.storeString(this, properties[6], instagramBackgroundAssetUrl);
    }

    public final void setInstagramBackgroundAssetType(String instagramBackgroundAssetType) {
        instagramBackgroundAssetTypeStore.storeString(this, properties[7], instagramBackgroundAssetType);
    }

    public final void setInstagramStickerAssetUrl(String instagramStickerAssetUrl) {
        instagramStickerAssetUrlStore.storeString(this, properties[8], instagramStickerAssetUrl);
    }

    /**
     * Descriptor 9. The top and bottom colors (indexes 9 and 10) are stored as plain strings with
     * no format check.
     */
    public final String getInstagramBackgroundTopColor() {
        return instagramBackgroundTopColorStore.loadString(this, properties[9]);
    }

    public final void setInstagramBackgroundTopColor(String instagramBackgroundTopColor) {
        instagramBackgroundTopColorStore.storeString(this, properties[9], instagramBackgroundTopColor);
    }

    public final String getInstagramBackgroundBottomColor() {
        return instagramBackgroundBottomColorStore.loadString(this, properties[10]);
    }

    public final void setInstagramBackgroundBottomColor(String instagramBackgroundBottomColor) {
        instagramBackgroundBottomColorStore.storeString(this, properties[10], instagramBackgroundBottomColor);
    }

    public final void setSnapchatStickerAssetUrl(String snapchatStickerAssetUrl) {
        snapchatStickerAssetUrlStore.storeString(this, properties[11], snapchatStickerAssetUrl);
    }

    /**
     * Descriptor 12; reset clears it to null.
     */
    public final String getSnapchatAttachmentUrl() {
        return snapchatAttachmentUrlStore.loadString(this, properties[12]);
    }

    public final void setSnapchatAttachmentUrl(String snapchatAttachmentUrl) {
        snapchatAttachmentUrlStore.storeString(this, properties[12], snapchatAttachmentUrl);
    }

    /**
     * Descriptor 13 is the last string value; indexes 14 and 15 follow as booleans.
     */
    public final String getSnapchatCaption() {
        return snapchatCaptionStore.loadString(this, properties[13]);
    }

    public final void setSnapchatCaption(String snapchatCaption) {
        snapchatCaptionStore.storeString(this, properties[13], snapchatCaption);
    }

    /**
     * Writes descriptor 14; a later reset overwrites it with false.
     */
    public final void setInstagramMetadataEnabled(boolean instagramMetadataEnabled) {
        instagramMetadataEnabledStore.storeBoolean(this, properties[14], instagramMetadataEnabled);
    }

    public final void setSnapchatMetadataEnabled(boolean snapchatMetadataEnabled) {
        snapchatMetadataEnabledStore.storeBoolean(this, properties[15], snapchatMetadataEnabled);
    }
}
