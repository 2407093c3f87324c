/*
 * Groups the shape, text and image views that the show and hide tasks change, plus a handler on
 * the main looper.
 */
package app.recognizer.ui.viewfinder;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

public class ViewfinderHolder {
    /**
     * Each holder creates its own handler bound to the main thread's looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ViewfinderShapeView shapeView;
    public TextView textView;
    public ImageView imageView;

    public ViewfinderHolder(ViewfinderShapeView shapeView, TextView textView, ImageView imageView) {
        this.shapeView = shapeView;
        this.textView = textView;
        this.imageView = imageView;
    }
}
