package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.CameraSettings;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.surface.CameraSurface;

import overlay.ScanRunnerFragment;
import overlay.presenter.PresenterCallback;
import overlay.presenter.camera.config.OverlayConfig;
import overlay.presenter.handler.ScanSettings;
import app.res.AttrRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.OverlayStyles;
import app.result.ScanResultStatus;
import app.settings.ScanExtras;
import app.settings.UiSettings;

/**
 * <p/>This is the base recognition activity. It creates the scanning overlay from the received settings
 * and hosts the fragment that runs the recognition.
 * <p/>When subclassing, you must implement {@link #parseSettings(Intent)} which should read {@link UiSettings}
 * from received intent and return parsed object, and {@link #onResultReady(Intent)} that is invoked when
 * recognition is complete and you should return results from recognition to the parent activity.
 */
public abstract class BaseScanActivity<UiSettingsType extends UiSettings, ScanOverlayType extends PresenterCallback> extends AppCompatActivity implements ScanRunnerFragment.ScanListener {

	/**
	 * UI settings object
	 */
	public UiSettingsType settings;

	/**
	 * Scanning overlay
	 */
	public ScanOverlayType overlay;

	public ScanRunnerFragment runnerFragment;

	/**
	 * Exception during scanning
	 */
	public Throwable scanException = null;

	public class ResultCallback implements app.recognizer.ui.events.ResultCallback {

		@Override
		public void onResult(ScanResultStatus status) {
			// Scanning is paused first so that no further results arrive while the activity
			// finishes.
			runnerFragment.recognizerRunnerView.pauseScanning();

			Intent resultIntent = new Intent();

			// A status not listed here leaves the result code untouched.
			switch (status) {

				case SUCCESSFUL:
				case PARTIAL:
				case STAGE_SUCCESSFUL:
					setResult(Activity.RESULT_OK, resultIntent);
					break;
				case UNSUCCESSFUL:
					setResult(Activity.RESULT_CANCELED);
					break;
			}

			onResultReady(resultIntent);
			finish();
		}

		@Override
		public void onScanError(Throwable error) {
			// The error is only stored. It reaches the caller when the user presses back.
			scanException = error;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		this.settings = parseSettings(getIntent());

		// The settings object must also be a ScanExtras, because the cast below throws
		// ClassCastException otherwise.
		app.recognizer.ui.events.ResultCallback resultHandler = new ResultCallback();

		// collect the overlay settings from the received extras
		ScanExtras extras = (ScanExtras) settings;
		RecognizerBundle recognizerBundle = extras.recognizerBundle;
		// These defaults apply when the extras carry no CameraSettings.
		CameraType cameraType = CameraType.CAMERA_DEFAULT;
		CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FILL;
		CameraSurface cameraSurface = CameraSurface.SURFACE_DEFAULT;
		VideoResolutionPreset resolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;
		Parcelable defaultDisplayMode = OcrResultDisplayMode.ANIMATED_DOTS;
		int splashLayout = extras.getInt(ScanExtras.SPLASH_LAYOUT_KEY, LayoutRes.mb_camera_splash);
		int overlayRes = extras.getInt(ScanExtras.OVERLAY_RES_KEY, 0);
		CameraSettings cameraSettings = (CameraSettings) extras.getParcelable(UiSettings.CAMERA_SETTINGS_KEY);
		boolean secondCameraFlag;
		boolean firstCameraFlag;
		boolean thirdCameraFlag;
		// Without camera settings, all three flags are false and the default camera type, aspect
		// mode, surface and resolution above are kept.
		if (cameraSettings != null) {
			aspectMode = cameraSettings.c;
			secondCameraFlag = cameraSettings.e;
			firstCameraFlag = cameraSettings.b;
			thirdCameraFlag = cameraSettings.f;
			cameraSurface = cameraSettings.d;
			cameraType = cameraSettings.a;
			resolutionPreset = cameraSettings.g;
		} else {
			firstCameraFlag = false;
			secondCameraFlag = false;
			thirdCameraFlag = false;
		}
		OverlayConfig cameraConfig = new OverlayConfig(cameraType, firstCameraFlag, aspectMode, cameraSurface, secondCameraFlag, thirdCameraFlag, resolutionPreset);
		boolean optionalFlag = extras.getBoolean(ScanExtras.OPTIONAL_FLAG_KEY, false);
		DebugImageListener debugImageListener = (DebugImageListener) extras.getParcelable(ScanExtras.DEBUG_IMAGE_LISTENER_KEY);
		CurrentImageListener currentImageListener = (CurrentImageListener) extras.getParcelable(ScanExtras.CURRENT_IMAGE_LISTENER_KEY);
		boolean enabledFlag = extras.getBoolean(ScanExtras.ENABLED_FLAG_KEY, true);
		Parcelable displayModeValue = extras.bundle.getParcelable(ScanExtras.OCR_RESULT_DISPLAY_MODE_KEY);
		// The display mode falls back to ANIMATED_DOTS when the extra is absent. A Parcelable of
		// another type fails this cast.
		OcrResultDisplayMode displayMode = (OcrResultDisplayMode) (displayModeValue != null ? displayModeValue : defaultDisplayMode);
		boolean displayFlag = extras.getBoolean(ScanExtras.DISPLAY_FLAG_KEY, true);
		boolean overlayOption = extras.isOverlayOptionEnabled();
		boolean overlayFlag = extras.getBoolean(ScanExtras.OVERLAY_FLAG_KEY, true);
		long timeout = extras.bundle.getLong(ScanExtras.TIMEOUT_KEY, ScanExtras.DEFAULT_TIMEOUT);
		ScanSettings scanSettings = new ScanSettings(splashLayout, cameraConfig, recognizerBundle, debugImageListener, currentImageListener, optionalFlag, overlayRes, enabledFlag, displayMode, displayFlag, overlayOption, overlayFlag, timeout);

		// The cast is unchecked, so a ScanOverlayType that BlinkIdOverlayController does not
		// satisfy fails only where the field is used as that type.
		this.overlay = (ScanOverlayType) new BlinkIdOverlayController(scanSettings, resultHandler, extras.getScanController());

		// obtain ui theme and change that in activity
		int theme = settings.getInt(UiSettings.THEME_RES_KEY, 0);
		// A value of 0 keeps the manifest theme. The theme must be set before super.onCreate and
		// setContentView so the inflated views pick it up.
		if (theme != 0) {
			setTheme(theme);
		}

		// fall back to the default theme when the current one defines no primary color
		TypedValue tv = new TypedValue();
		getTheme().resolveAttribute(AttrRes.colorPrimary, tv, true);
		// tv.data stays 0 when colorPrimary does not resolve in the current theme.
		if (tv.data == 0) {
			setTheme(OverlayStyles.MB_theme);
		}

		super.onCreate(bundle);
		setContentView(LayoutRes.mb_activity_scan);

		// While this activity is in front, the hardware volume keys adjust the media stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		if (this.settings.getBoolean(UiSettings.SECURE_WINDOW_KEY, false)) {
			// FLAG_SECURE keeps the camera preview out of screenshots and non-secure displays.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		// When enabled, touches are dropped while another window covers this one.
		findViewById(android.R.id.content).getRootView().setFilterTouchesWhenObscured(this.settings.getBoolean(UiSettings.FILTER_TOUCHES_KEY, false));

		// A null bundle means a fresh start. On recreation the fragment manager restores the
		// fragment itself, so replacing it again would create a second runner; it is looked up
		// instead. ResultCallback needs this reference.
		if (bundle == null) {
			runnerFragment = new ScanRunnerFragment();
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(IdRes.recognizer_runner_view_container, runnerFragment);
			ft.commit();
		} else {
			runnerFragment = (ScanRunnerFragment) getSupportFragmentManager().findFragmentById(IdRes.recognizer_runner_view_container);
		}
	}

	@Override
	public PresenterCallback getOverlay() {
		return overlay;
	}

	/**
	 * Back always returns RESULT_CANCELED. setResult must run before super.onBackPressed, which
	 * finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		// return to cancelled activity
		if (scanException != null) {
			Intent returnIntent = new Intent();
			// Throwable is Serializable, so the recorded error travels in the result intent.
			returnIntent.putExtra("com.microblink.scanexception", scanException);
			setResult(RESULT_CANCELED, returnIntent);
		} else {
			setResult(RESULT_CANCELED);
		}
		super.onBackPressed();
	}

	/**
	 * Parses settings from bundle
	 * @param intent intent from which settings should be read
	 * @return {@link UiSettings} object containing settings which are by default packed as {@link Bundle}
	 */
	public abstract UiSettingsType parseSettings(Intent intent);

	/**
	 * Called when results are ready. Use this callback to add results to resultIntent and return them to caller
	 * @param resultIntent intent to which you can add result extras
	 */
	public abstract void onResultReady(Intent resultIntent);
}
