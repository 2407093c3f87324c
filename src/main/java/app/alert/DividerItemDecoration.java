/*
 * Draws a divider drawable after each laid-out list item and reserves room for it in the item's
 * offsets. With orientation 1 the divider is a horizontal strip along each item's bottom edge
 * spanning the padded width; any other value draws a vertical strip along each item's right edge
 * spanning the padded height. getItemOffsets adds the drawable's intrinsic height or width as
 * bottom or right space, and onDraw paints the divider into that space. The drawable loaded in the
 * constructor must be non-null, since every use asserts it.
 */
package app.alert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Rect bounds = new android.graphics.Rect();
    public Drawable divider;
    public int orientation;

    public DividerItemDecoration(Context context, int resId) {
        Intrinsics.checkNotNull(context);

        this.divider = context.getDrawable(resId);
        // Starts in orientation 1, with dividers under each item; the field is public, and any
        // other value switches both methods to dividers on the right edge.
        this.orientation = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Nothing is drawn while the parent has no layout manager.
        if (parent.getLayoutManager() == null) {
            return;
        }

        if (orientation == 1) {
            int childCount = parent.getChildCount();

            if (childCount > 0) {
                // The canvas is saved so the clip below can be undone by restore after the loop;
                // the clip keeps dividers out of the parent's padding.
                c.save();

                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                c.clipRect(
                    left,
                    parent.getPaddingTop(),
                    right,
                    parent.getHeight() - parent.getPaddingBottom()
                );

                for (int index = 0; index < childCount; index++) {
                    View child = parent.getChildAt(index);

                    // Only children with a non-negative adapter position get a divider.
                    if (parent.getChildAdapterPosition(child) >= 0) {
                        parent.getDecoratedBoundsWithMargins(
                            child,
                            this.bounds
                        );

                        // The decorated bounds already include the bottom offset from
                        // getItemOffsets, so the divider fills that reserved strip, and adding
                        // translationY makes it follow an item that is being animated. Example:
                        // bounds bottom 300, translationY 10.4 and intrinsic height 2 give a
                        // divider from 308 to 310.
                        int bottom = this.bounds.bottom
                            + Math.round(child.getTranslationY());

                        Drawable drawable2 = this.divider;

                        Intrinsics.checkNotNull(drawable2);

                        int top = bottom - drawable2.getIntrinsicHeight();

                        Drawable drawable3 = this.divider;

                        Intrinsics.checkNotNull(drawable3);

                        drawable3.setBounds(left, top, right, bottom);

                        Drawable drawable4 = this.divider;

                        Intrinsics.checkNotNull(drawable4);

                        drawable4.draw(c);
                    }
                }

                c.restore();

                return;
            }

            return;
        }

        int childCount = parent.getChildCount();

        if (childCount > 0) {
            c.save();

            // Here the divider spans the padded height, and its left and right edges come from
            // each child.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            c.clipRect(
                parent.getPaddingLeft(),
                top,
                parent.getWidth() - parent.getPaddingRight(),
                bottom
            );

            for (int index = 0; index < childCount; index++) {
                View child = parent.getChildAt(index);

                if (parent.getChildAdapterPosition(child) >= 0) {
                    Intrinsics.checkNotNull(parent.getLayoutManager());

                    parent.getDecoratedBoundsWithMargins(child, this.bounds);

                    // Same as the vertical case but along x: right edge 500, translationX -3.6 and
                    // intrinsic width 4 give a divider from 492 to 496.
                    int right = this.bounds.right + Math.round(child.getTranslationX());

                    Drawable drawable2 = this.divider;
                    Intrinsics.checkNotNull(drawable2);

                    int left = right - drawable2.getIntrinsicWidth();

                    Drawable drawable3 = this.divider;
                    Intrinsics.checkNotNull(drawable3);

                    drawable3.setBounds(left, top, right, bottom);

                    Drawable drawable4 = this.divider;
                    Intrinsics.checkNotNull(drawable4);
                    drawable4.draw(c);
                }
            }

            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        if (orientation == 1) {
            Drawable drawable = divider;
            Intrinsics.checkNotNull(drawable);

            // Reserves space below the item equal to the divider's height, which onDraw then
            // fills; nothing is added on the other sides.
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            Drawable drawable = divider;
            Intrinsics.checkNotNull(drawable);

            // Reserves space to the right of the item equal to the divider's width.
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }
}
