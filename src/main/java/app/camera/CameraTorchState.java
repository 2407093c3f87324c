package app.camera;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.hardware.CameraHandle;

/**
 * <p>
 * Holds the torch (i.e. flash) state of a camera opened through the camera2 API.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class CameraTorchState {

	/**
	 * <p>
	 * Whether device supports torch.
	 */
	public boolean torchAvailable = false;

	/**
	 * These fields are atomic so that different threads can read and update them without locking.
	 */
	public AtomicReference<CameraHandle> cameraRef = new AtomicReference<>(null);

	public AtomicBoolean busy = new AtomicBoolean(false);

	public AtomicInteger refCount = new AtomicInteger(0);

	/**
	 * <p>
	 * Reads from the camera characteristics whether the camera has a flash unit.
	 * 
	 * @throws RuntimeException if the device does not report the flash availability
	 */
	public final void readFlashInfo(CameraCharacteristics characteristics) {
		// A null value from the device throws, and torchAvailable then keeps its previous value,
		// false until a read succeeds.
		Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
		if (flashAvailable == null) {
			throw new RuntimeException("Unable to obtain information about LED torch availability. This is a bug in device!");
		}

		torchAvailable = flashAvailable.booleanValue();
	}
}
