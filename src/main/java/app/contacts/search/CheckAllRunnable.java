/*
 * Checks the first row of the contacts list and then passes the list's full checked-position set
 * to the ContactSearchPresenter, so the presenter's selection matches what the list shows.
 */
package app.contacts.search;

import android.util.SparseBooleanArray;
import android.widget.ListView;

import com.main.gopuff.presentation.referral.TextFriendsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckAllRunnable implements Runnable {
    public final TextFriendsActivity activity;

    public CheckAllRunnable(TextFriendsActivity textFriendsActivity) {
        this.activity = textFriendsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextFriendsActivity.getBinding(this.activity).viewContacts.setItemChecked(0, true);
        ContactSearchPresenter presenter = this.activity.getTextFriendsPresenter();
        // The positions are read after setItemChecked, so they already include row 0.
        ListView listView = TextFriendsActivity.getBinding(this.activity).viewContacts;
        Intrinsics.checkNotNullExpressionValue(listView, "binding.viewContacts");
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        Intrinsics.checkNotNullExpressionValue(checkedItemPositions, "binding.viewContacts.checkedItemPositions");
        presenter.updateSelection(checkedItemPositions);
    }
}
