/*
 * Handles the referral message request. On success it hides progress and starts a SENDTO intent
 * addressed to every selected number, with the message as the SMS body. On error it hides progress
 * and defers to the base observer's error handling.
 */
package app.contacts.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.main.gopuff.data.entity.trial.ReferralMessage;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import app.attribution2.CharSequenceMapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SmsSendCallback extends BasePresenter.SingleViewObserver {
    public final ReferralView view;
    public final ContactSearchPresenter presenter;

    public SmsSendCallback(BaseView baseView, ReferralView referralView, ContactSearchPresenter contactSearchPresenter) {
        contactSearchPresenter.super(baseView);
        this.view = referralView;
        this.presenter = contactSearchPresenter;
    }

    public void onSuccess(Object obj) {
        ReferralMessage referralMessage = (ReferralMessage) obj;
        Intrinsics.checkNotNullParameter(referralMessage, "message");
        this.view.setProgressVisible(false);
        ContactSearchPresenter presenter = this.presenter;
        String message = referralMessage.message;
        // Nothing is sent when the presenter has no attached view or that view has no context.
        BaseView baseView = (ReferralView) presenter.getView();
        if (baseView != null) {
            Context context = baseView.getViewContext();
            if (context != null) {
                // The numbers are copied from selectedNumbers at this moment, so later selection
                // changes do not alter this intent.
                ArrayList list = new ArrayList<>(presenter.selectedNumbers);
                Intrinsics.checkNotNullParameter(context, "$this$sendSms");
                Intrinsics.checkNotNullParameter(list, "phoneNumbers");
                Intrinsics.checkNotNullParameter(message, "message");
                Intent intent = new Intent("android.intent.action.SENDTO");
                // Numbers are joined with ", " and no limit; for example, selected numbers 555 and
                // 777 give "smsto: 555, 777". The "..." truncation marker is never used with a
                // limit of -1.
                intent.setData(Uri.parse("smsto: "
                        + CollectionsKt.joinToString(list, ", ", "", "", -1, "...", CharSequenceMapper.INSTANCE)));
                intent.putExtra("sms_body", message);
                context.startActivity(intent);
            }
        }
    }

    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        this.view.setProgressVisible(false);
        // Progress is hidden before the base handler runs, so it is cleared whatever that handler
        // does.
        super.onError(th);
    }
}
