/*
 * Handles a successful media save for a sharing event. It hides the presenter's progress
 * indicator, shows a message naming the saved media type, and logs the success with parameters
 * built by the presenter. The saved list is only null-checked; its contents are not read.
 */
package app.cart.sharing;

import android.content.Context;

import app.logging.Logger;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.trial.SharingEvent;
import com.main.gopuff.presentation.cart.sharing.MediaAsset;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Holds the presenter whose view is updated and the event whose media asset and sharing method
 * feed the message and the log.
 */
public final class SaveMediaCallback extends Lambda implements Function1 {
    public final SharingPresenter presenter;
    public final SharingEvent event;

    @Override
    public Object invoke(Object p1) {
        List it = (List) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // The view is fetched and null-checked separately before each use, so a missing view skips
        // the UI steps but still logs.
        SharingView progressView = (SharingView)this.presenter.getView();
        if (progressView != null) {
            progressView.setProgressVisible(false);
        }

        SharingView view = (SharingView)this.presenter.getView();
        if (view != null) {
            SharingView contextView = (SharingView)this.presenter.getView();
            Context context;
            String template;
            // With no view context, the template stays null; SharingViewImpl.showMessage turns
            // null into an empty message.
            if (contextView != null && (context = contextView.getViewContext()) != null) {
                Object[] args = new Object[1];
                MediaAsset media = this.event.data.getMediaAsset();
                AssetType mediaType;
                String typeName;
                String mediaName;
                // The type name is capitalised with the default locale, e.g. "video" becomes
                // "Video"; a missing asset, type or name falls back to "Media".
                if (media != null && (mediaType = media.getMediaType()) != null && (typeName = mediaType.getTypeName()) != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                    mediaName = StringsKt.capitalize(typeName, locale);
                } else {
                    mediaName = "Media";
                }
                args[0] = mediaName;
                template = context.getString(R.string.message_image_saved, args);
            } else {
                template = null;
            }

            view.showMessage(template);
        }

        Logger.d("sharing", "Save media file", this.presenter.buildSharingSuccessParams(this.event.method));
        // Returns Unit because Function1 must return a value.
        return Unit.INSTANCE;
    }

    public SaveMediaCallback(SharingPresenter presenter, SharingEvent event) {
        super(1);
        this.presenter = presenter;
        this.event = event;
    }
}
