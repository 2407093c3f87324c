/*
 * Builds and fills list rows that show one document image. createViewHolder inflates the row
 * layout, checks that its image view exists and wraps both in a binding held by a ViewHolder.
 * bindViewHolder then takes that holder with a DocumentImageItem, records the item on the holder
 * and puts the item's image into the view as a bitmap.
 */
package app.document;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ItemDelegate;
import app.list.adapter.ListItem;
import app.list.holder.GenericViewHolder;
import app.ui.binding.ItemDocumentImageBinding;

import com.main.gopuff.R;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentImageDelegate implements ItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, because the RecyclerView attaches row views itself.
        View view = from.inflate(R.layout.item_document_image, parent, false);
        // Kept only so the error thrown below can name the missing view.
        int id = R.id.image_document;
        ImageView imageDocument = (ImageView) view.findViewById(R.id.image_document);
        if (imageDocument != null) {
            ItemDocumentImageBinding itemDocumentImageBinding = new ItemDocumentImageBinding((FrameLayout) view, imageDocument);
            Intrinsics.checkExpressionValueIsNotNull(itemDocumentImageBinding, "ItemDocumentImageBinding….context), parent, false)");
            return new ViewHolder(itemDocumentImageBinding);
        }
        // Reached only when the layout lacks the image view; the message carries the resource name
        // of that id.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem listItem) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(listItem, "item");
        // Both casts assume the holder came from createViewHolder here and the item is a
        // DocumentImageItem; any other pairing throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        DocumentImageItem documentImageItem = (DocumentImageItem) listItem;
        Intrinsics.checkParameterIsNotNull(documentImageItem, "item");
        viewHolder.item = documentImageItem;
        // The bitmap is rebuilt from the Image on every bind, including when a recycled holder is
        // bound again.
        viewHolder.binding.imageDocument.setImageBitmap(documentImageItem.imageUri.convertToBitmap());
    }

    public static final class ViewHolder extends GenericViewHolder<DocumentImageItem> {

        public final ItemDocumentImageBinding binding;

        public ViewHolder(ItemDocumentImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            Intrinsics.checkExpressionValueIsNotNull(binding.getRoot(), "binding.root");
            this.binding = binding;
        }
    }
}
