/*
 * Click listener for the contacts list that, on every tap, sends the list's whole set of checked
 * positions to the ContactSearchPresenter rather than the tapped position.
 */
package app.contacts.search;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.main.gopuff.presentation.referral.TextFriendsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    public final TextFriendsActivity activity;

    public ContactItemClickListener(TextFriendsActivity textFriendsActivity) {
        this.activity = textFriendsActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ContactSearchPresenter presenter = this.activity.getTextFriendsPresenter();
        ListView listView = TextFriendsActivity.getBinding(this.activity).viewContacts;
        Intrinsics.checkNotNullExpressionValue(listView, "binding.viewContacts");
        // Reading the list's own checked-state array keeps the presenter in step with the
        // checkboxes whether the tap checked or unchecked the row; the click arguments are not
        // used.
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        Intrinsics.checkNotNullExpressionValue(checkedItemPositions, "binding.viewContacts.checkedItemPositions");
        presenter.updateSelection(checkedItemPositions);
    }
}
