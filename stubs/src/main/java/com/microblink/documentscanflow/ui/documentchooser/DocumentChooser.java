// Plain stand-in for the BlinkID UI library's document chooser: whether the user may choose the
// document to scan, and the chooser's title.
package com.microblink.documentscanflow.ui.documentchooser;

public interface DocumentChooser {
    boolean isChooserEnabled();

    String getChooserTitle();
}
