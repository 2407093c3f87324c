/*
 * Runs when the user picks a method in the sharing dialog. It asks the view's presenter to share
 * the event with that method, then dismisses the dialog.
 */
package app.cart.sharing;

import com.main.gopuff.data.entity.trial.SharingEvent;
import com.main.gopuff.presentation.cart.sharing.SharingMethod;

import app.alert.GoPuffAlertDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharingMethodSelectedHandler extends Lambda implements Function1 {
    /**
     * The dialog built by SharingViewImpl.showSharingMethods, dismissed after a choice.
     */
    public final GoPuffAlertDialog dialog;
    public final SharingViewImpl presenter;
    public final SharingEvent event;

    @Override
    public Object invoke(Object p1) {
        SharingMethod sharingMethod = (SharingMethod) p1;
        Intrinsics.checkNotNullParameter(sharingMethod, "sharingMethod");
        // Sharing starts before the dialog is dismissed; the event is the one the dialog was
        // opened for.
        presenter.presenter.shareWithMethod(sharingMethod, this.event);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public SharingMethodSelectedHandler(GoPuffAlertDialog dialog, SharingViewImpl presentertare, ArrayList sharingMethods, SharingEvent event) {
        super(1);
        this.dialog = dialog;
        this.presenter = presentertare;
        this.event = event;
    }
}
