// Plain stand-in for the BlinkID UI library's default document chooser.
package com.microblink.documentscanflow.ui.documentchooser;

import android.app.Activity;

public class DefaultDocumentChooser implements DocumentChooser {
    protected final Activity activity;

    public DefaultDocumentChooser(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isChooserEnabled() {
        return true;
    }

    @Override
    public String getChooserTitle() {
        return activity.getTitle().toString();
    }
}
