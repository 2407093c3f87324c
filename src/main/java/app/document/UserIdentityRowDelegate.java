/*
 * Builds and fills list rows that show one name and value pair. createViewHolder inflates the row
 * layout, requires both of its text views and wraps them in a binding held by a ViewHolder.
 * bindViewHolder takes that holder with a UserIdentityRow, records the item on the holder and
 * writes the name and value into the two text views.
 */
package app.document;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ItemDelegate;
import app.list.adapter.ListItem;
import app.list.holder.GenericViewHolder;
import app.ui.binding.ItemDocumentRowBinding;

import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdentityRowDelegate implements ItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the RecyclerView can attach the row itself.
        View view = from.inflate(R.layout.item_document_row, parent, false);
        // id follows the view being looked up, so when a lookup fails the error below names that
        // view; for example, if the name view is found but the value view is missing, the error
        // names text_row_value.
        int id = R.id.text_row_name;
        TextViewWithFont textViewWithFont = (TextViewWithFont) view.findViewById(id);
        if (textViewWithFont != null) {
            id = R.id.text_row_value;
            TextViewWithFont textViewWithFont2 = (TextViewWithFont) view.findViewById(id);
            if (textViewWithFont2 != null) {
                ItemDocumentRowBinding itemDocumentRowBinding = new ItemDocumentRowBinding((LinearLayout) view, textViewWithFont, textViewWithFont2);
                Intrinsics.checkExpressionValueIsNotNull(itemDocumentRowBinding, "ItemDocumentRowBinding.i….context), parent, false)");
                return new ViewHolder(itemDocumentRowBinding);
            }
        }
        // Thrown when either text view is absent from the layout.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The casts hold only when this delegate made the holder and the item is a
        // UserIdentityRow; otherwise they throw ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        UserIdentityRow userIdentityRow = (UserIdentityRow) item;
        Intrinsics.checkParameterIsNotNull(userIdentityRow, "item");
        viewHolder.item = userIdentityRow;
        TextView textView = viewHolder.binding.textRowName;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.textRowName");
        textView.setText(userIdentityRow.name);
        TextView textView2 = viewHolder.binding.textRowValue;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.textRowValue");
        // A null value, which UserIdentityRow allows, leaves this text view empty.
        textView2.setText(userIdentityRow.value);
    }

    public static final class ViewHolder extends GenericViewHolder<UserIdentityRow> {

        public final ItemDocumentRowBinding binding;

        public ViewHolder(ItemDocumentRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            Intrinsics.checkExpressionValueIsNotNull(binding.getRoot(), "binding.root");
            this.binding = binding;
        }
    }
}
