/*
 * Handles a successful save of a media file that is then shared. It takes the first saved Uri,
 * hides the progress indicator, builds share text from the event's text and URL, and asks the view
 * to open a share sheet with the presenter's MIME type for the asset. The success is logged
 * whether or not a view is attached.
 */
package app.cart.sharing;

import android.net.Uri;

import app.logging.Logger;

import com.main.gopuff.data.entity.trial.SharingEvent;
import com.main.gopuff.presentation.cart.sharing.MediaAsset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareMediaCallback extends Lambda implements Function1 {
    public final SharingPresenter presenter;
    public final SharingEvent event;

    @Override
    public Object invoke(Object p1) {
        List uris = (List) p1;
        Intrinsics.checkNotNullParameter(uris, "<name for destructuring parameter 0>");
        // Only the first Uri is used; an empty list makes get(0) throw.
        Uri imageUri = (Uri)uris.get(0);
        SharingView progressView = (SharingView)this.presenter.getView();
        if (progressView != null) {
            progressView.setProgressVisible(false);
        }

        SharingView view = (SharingView)this.presenter.getView();
        if (view != null) {
            MediaAsset media = this.event.data.getMediaAsset();
            // The event must carry a media asset here; a null asset throws a NullPointerException.
            Intrinsics.checkNotNull(media);
            String mimeType = this.presenter.getMimeType(media);
            SharingEvent sharingEvent = this.event;
            String text;
            String title = sharingEvent.data.getText();
            String body = sharingEvent.data.getUrl();
            // No text at all when both title and body are empty
            if ((title == null || title.length() == 0) && (body == null || body.length() == 0)) {
                text = null;
            } else {
                // Each non-null part is followed by a newline, e.g. text "Hi" and URL "abc" give
                // "Hi\nabc\n"; an empty title with URL "abc" gives "\nabc\n".
                StringBuilder builder = new StringBuilder();
                if (title != null) {
                    builder.append(title);
                    Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
                    builder.append('\n');
                    Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                }
                if (body != null) {
                    builder.append(body);
                    Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
                    builder.append('\n');
                    Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                }
                text = builder.toString();
            }

            // A null text is passed through; the view then adds no caption text.
            view.shareImage(imageUri, mimeType, text);
        }

        Logger.d("sharing", "Save abd share media file", this.presenter.buildSharingSuccessParams(this.event.method));
        return Unit.INSTANCE;
    }

    public ShareMediaCallback(SharingPresenter presenter, SharingEvent event) {
        super(1);
        this.presenter = presenter;
        this.event = event;
    }
}
