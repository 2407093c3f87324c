/*
 * Renders sharing through the web cart view. Social methods are sent to the page as a JavaScript
 * call with JSON, messages appear in an alert dialog, image and text shares go through the system
 * ACTION_SEND chooser, and a list of methods either shares straight away or opens a dialog of
 * buttons whose choice returns to the presenter.
 */
package app.cart.sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.res.dimen.JsonUtils;
import app.cart.web.BaseWebCartView;
import app.alert.GoPuffAlertDialog;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.trial.SharingEvent;
import com.main.gopuff.presentation.cart.sharing.SharingMethod;
import com.main.gopuff.presentation.cart.sharing.SharingMethods;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SharingViewImpl extends BaseWebCartView<SharingPresenter> implements SharingView {

    /**
     * Serialises the methods to JSON with moshi and calls the page function
     * onAvailableSocialSharingMethods with that JSON as its single argument.
     */
    @Override
    public void showSocialSharingMethods(SharingMethods sharingMethods) {
        Intrinsics.checkNotNullParameter(sharingMethods, "sharingMethods");
        ((BaseWebCartView)this).requireCartView().runJavascript(new StringBuilder("onAvailableSocialSharingMethods(").append(JsonUtils.toJson(sharingMethods, moshi)).append(')').toString());
    }

    @Override
    public void showMessage(String messageText) {
        GoPuffAlertDialog.Builder builder = new GoPuffAlertDialog.Builder(((BaseWebCartView)this).requireCartView().getViewContext());
        // A null message is shown as an empty string.
        builder.params.message = messageText != null ? messageText : "";
        // The OK button is given no click listener.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }


    @Override
    public void shareImage(Uri imageUri, String mimeType, String messageText) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        // The image Uri travels as EXTRA_STREAM and the optional text as EXTRA_TEXT; a null
        // messageText is allowed here.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.STREAM", imageUri);
        intent.putExtra("android.intent.extra.TEXT", messageText);
        // With no attached activity nothing is launched and no error is raised.
        Activity activity = ((BaseWebCartView)this).requireCartView().getActivity();
        if (activity != null) {
            // The chooser lets the user pick the target app and is titled with the share-image
            // string.
            activity.startActivity(Intent.createChooser(intent, ((BaseWebCartView)this).getViewContext().getString(R.string.message_share_image)));
        }
    }

    @Override
    public void shareText(String messageText) {
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intent intent = new Intent("android.intent.action.SEND");
        // Same chooser flow as shareImage, but with a plain-text type and no stream.
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", messageText);
        Activity activity = ((BaseWebCartView)this).requireCartView().getActivity();
        if (activity != null) {
            activity.startActivity(Intent.createChooser(intent, ((BaseWebCartView)this).getViewContext().getString(R.string.message_share_image)));
        }
    }

    @Override
    public void showSharingMethods(ArrayList<SharingMethod> sharingMethods, SharingEvent event) {
        Intrinsics.checkNotNullParameter(sharingMethods, "sharingMethods");
        Intrinsics.checkNotNullParameter(event, "event");
        // With exactly one method the dialog is skipped and sharing starts directly; an empty list
        // goes to the dialog branch and shows a titled dialog with no buttons.
        if (sharingMethods.size() == 1) {
            SharingPresenter sharingPresenter = this.presenter;
            Object firstMethod = sharingMethods.get(0);
            Intrinsics.checkNotNullExpressionValue(firstMethod, "sharingMethods[0]");
            sharingPresenter.shareWithMethod((SharingMethod)firstMethod, event);
        } else {
            GoPuffAlertDialog.Builder builder = new GoPuffAlertDialog.Builder(((BaseWebCartView)this).requireCartView().getViewContext());
            builder.params.title = "Share via:";
            // The dialog is created before the handler so the handler can dismiss it after a
            // choice.
            GoPuffAlertDialog dialog = builder.create();
            Function1 onMethodSelected = (Function1)(new SharingMethodSelectedHandler(dialog, this, sharingMethods, event));
            LinearLayout ll = new LinearLayout(((BaseWebCartView)this).requireCartView().getViewContext());
            // Orientation 1 is LinearLayout.VERTICAL, stacking one button per method.
            ll.setOrientation(1);
            Iterator iterator = ((Iterable)sharingMethods).iterator();

            while(iterator.hasNext()) {
                SharingMethod it = (SharingMethod)iterator.next();
                // Inflated with attachToRoot false so the button can be configured before it is
                // added below.
                View view = LayoutInflater.from(ll.getContext()).inflate(R.layout.layout_sharing_method_button, (ViewGroup)ll, false);

                Objects.requireNonNull(view, "rootView");
                // The layout's root view is expected to be the button itself; a different root
                // type would make this cast fail.
                Button button = (ButtonWithFont)view;
                Intrinsics.checkNotNullExpressionValue(button, "binding.sharingMethod");
                button.setText((CharSequence)it.getName());
                button.setOnClickListener((View.OnClickListener)(new SharingMethodClickListener(it, ll, sharingMethods, onMethodSelected)));
                ll.addView((View)button);
            }

            // The button column must be set as the dialog's custom view before show() for the
            // buttons to appear.
            dialog.controller.customView = ll;

            dialog.show();
        }

    }

    /**
     * The presenter is handed to the base view, which exposes it as the presenter field used by
     * showSharingMethods.
     */
    public SharingViewImpl(SharingPresenter presenter) {
        super(presenter);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
    }
}
