package app.attribution2;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers its layout listener on the root view at construction. Nothing in this class removes
 * it.
 */
public final class KeyboardVisibilityObserver {
    public final View rootView;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public Listener listener;

    public interface Listener {
        void onVisibilityChanged(boolean visible); // true when the root view got shorter, as when the soft keyboard opens.
    }

    public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Stays null until the first layout, which only records the height and reports nothing.
         */
        public Integer lastHeight;

        // the global layout listener registered on the root view
        @Override
        public void onGlobalLayout() {
            // compare the current root view height with the
            // last layout to determine if the keyboard
            // is now hidden or visible.

            int rootHeight = rootView.getHeight();

            // A callback fires only when the height changed. A shrink reports true, for example
            // 1800 to 1100, and growth reports false.
            if (lastHeight != null && !lastHeight.equals(rootHeight)) {
                boolean visible = rootHeight < lastHeight;

                if (listener != null) {
                    listener.onVisibilityChanged(visible);
                }
            }

            // The height is recorded even when no listener is set, so a later listener compares
            // against the current height.
            lastHeight = rootHeight;
        }
    }

    public KeyboardVisibilityObserver(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");

        this.rootView = rootView;
        this.layoutListener = new LayoutListener();

        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(
            this.layoutListener
        );
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Stops watching the layout: the listener hears nothing more. */
    public final void removeListener() {
        this.listener = null;
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }
}
