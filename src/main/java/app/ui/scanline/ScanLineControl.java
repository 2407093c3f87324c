/*
 * Commands for the scanning overlay's moving line: finish, hide and reset.
 */
package app.ui.scanline;

public interface ScanLineControl {
    void finish();

    void hideScanLine();

    void reset();
}
