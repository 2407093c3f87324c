/*
 * View contract the sharing presenter drives: listing social and in-app sharing methods, showing a
 * message, and launching image or text shares.
 */
package app.cart.sharing;

import android.net.Uri;

import app.mvp.BaseView;

import com.main.gopuff.data.entity.trial.SharingEvent;
import com.main.gopuff.presentation.cart.sharing.SharingMethod;
import com.main.gopuff.presentation.cart.sharing.SharingMethods;

import java.util.ArrayList;

public interface SharingView extends BaseView {
    void showSocialSharingMethods(SharingMethods sharingMethods);

    void showMessage(String messageText);

    /**
     * The event is passed along so the chosen method can be applied to it.
     */
    void showSharingMethods(ArrayList<SharingMethod> sharingMethods, SharingEvent event);

    void shareImage(Uri imageUri, String mimeType, String messageText);

    void shareText(String messageText);
}
