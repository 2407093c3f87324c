/*
 * Plain holder for one scan session's configuration: the recognizer bundle, image listeners,
 * overlay config, frame counters, display mode, option flags and a timeout.
 */
package overlay.presenter.handler;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import sdk.scan.overlay.presenter.widgets.config.OverlayConfig;

import java.util.concurrent.TimeUnit;

public class ScanSettings {

  public OverlayConfig callback;
  public RecognizerBundle bundle;
  public DebugImageListener debugListener;
  public CurrentImageListener imageListener;
  public boolean flag;
  public int frameCount;
  public int frameIndex;
  public boolean enabled;
  public OcrResultDisplayMode ocrDisplayMode;
  public boolean optionOne;
  public boolean optionTwo;
  public boolean optionThree;
  public long timeout;

  /**
   * TimeUnit converts 17 seconds to 17 * 1000 = 17000 milliseconds. This constant is separate from
   * the per-instance timeout field.
   */
  public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(17);

  /**
   * frameIndex comes first in the arguments but is stored among the later fields, so positional
   * callers must follow this argument order rather than the field order.
   */
  public ScanSettings(int frameIndex, OverlayConfig callback, RecognizerBundle bundle, DebugImageListener debugListener, CurrentImageListener imageListener, boolean flag, int frameCount, boolean enabled, OcrResultDisplayMode ocrDisplayMode, boolean optionOne, boolean optionTwo, boolean optionThree, long timeout, byte marker) {
      this.callback = callback;
      this.bundle = bundle;
      this.debugListener = debugListener;
      this.imageListener = imageListener;
      this.flag = flag;
      this.frameCount = frameCount;
      this.frameIndex = frameIndex;
      this.enabled = enabled;
      this.ocrDisplayMode = ocrDisplayMode;
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
      this.optionThree = optionThree;
      this.timeout = timeout;
  }


}
