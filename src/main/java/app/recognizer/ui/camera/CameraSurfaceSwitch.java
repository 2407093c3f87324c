/*
 * Empty class with no fields, no methods and only the implicit constructor.
 */
package app.recognizer.ui.camera;

public class CameraSurfaceSwitch {
}
