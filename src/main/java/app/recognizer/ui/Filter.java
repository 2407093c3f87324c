/*
 * Declares a single boolean test, accept, applied to a DeviceOrientation.
 */
package app.recognizer.ui;

import app.recognizer.hardware.orientation.DeviceOrientation;

public interface Filter {
    boolean accept(DeviceOrientation deviceOrientation);
}
