/*
 * Inflates a layout holding a TextViewWithFont under a plain Application. It checks that the
 * view's typeface is the very object TypefaceCache returns for the asset path, which shows the
 * widget loads its font through the shared cache.
 */
package com.main.gopuff.presentation.common.widget;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.alert.TypefaceCache;

import com.main.gopuff.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A font widget loads the font its layout names from assets, once for all widgets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextViewWithFontTest {

    @Test
    public void loadsTheLayoutsFontFromAssets() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextViewWithFont view = (TextViewWithFont) LayoutInflater.from(activity)
                .inflate(R.layout.layout_subscription_banner, null).findViewById(R.id.fam_message);

        // assertSame rather than assertEquals, because the cache must hand every widget one
        // Typeface object per path.
        assertSame(TypefaceCache.getTypeface(activity, "fonts/ginto_regular.ttf"), view.getTypeface());
    }
}
