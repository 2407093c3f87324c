/*
 * Builds the recognizer bundle for one scan side from a stored template bundle and reports how far
 * recognition got. collectRecognizers filters the template's recognizers by side and may swap in a
 * frame grabber. buildBundle wraps that list and copies settings from the template. bundle must be
 * set before either method is called.
 */
package overlay.presenter;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.CurrentImageListener;
import app.data.result.CheckHolder;
import sdk.scan.engine.ScanResultStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BundleFactory {

  public RecognizerBundle bundle;

  /**
   * Creates a new bundle from the side's recognizers, then copies four settings fields from the
   * template. The template bundle is read directly, so a null template fails here.
   */
  public RecognizerBundle buildBundle(ScanSide side) {
    final List<Recognizer> recognizers = collectRecognizers(side);
    RecognizerBundle bundle = new RecognizerBundle(recognizers);
    bundle.d = this.bundle.d;
    bundle.c_3 = this.bundle.c_3;
    bundle.e = this.bundle.e;
    bundle.b_4 = this.bundle.b_4;
    return bundle;
  }

  /**
   * FIRST_SIDE keeps every recognizer. SECOND_SIDE keeps a recognizer only if it, or the
   * recognizer wrapped inside a SuccessFrameGrabberRecognizer, is a CheckHolder whose check
   * supports a second side. The kept entry is the outer wrapper, not the unwrapped one.
   */
  public List<Recognizer> collectRecognizers(ScanSide scanSide) {
    List<Recognizer> recognizers = new ArrayList<>();

    if (scanSide == ScanSide.FIRST_SIDE) {
      Collections.addAll(recognizers, bundle.f);
    } else {
      for (Recognizer r : bundle.f) {
        Recognizer nested = r;
        if (nested instanceof SuccessFrameGrabberRecognizer) {
          nested = (Recognizer) ((SuccessFrameGrabberRecognizer) nested).c;
        }
        if ((nested instanceof CheckHolder) && ((CheckHolder) nested).getCheck().supportsSecondSide()) {
          recognizers.add(r);
        }
      }

    }

    // Removes only the first FrameGrabberRecognizer and then appends a new one built with the
    // listener, so [A, G, B] becomes [A, B, new G].
    if (imageListener != null) {
      Iterator<Recognizer> itr = recognizers.iterator();
      while (itr.hasNext()) {
        Recognizer r = itr.next();
        if (r instanceof FrameGrabberRecognizer) {
          itr.remove();
          break;
        }
      }
      recognizers.add(new FrameGrabberRecognizer(imageListener));
    }
    return recognizers;
  }

  public CurrentImageListener imageListener;


  /**
   * With no bundle the result is SUCCESSFUL. Any Valid recognizer returns SUCCESSFUL at once.
   * Otherwise any StageValid gives STAGE_SUCCESSFUL, and an empty list or no match gives PARTIAL.
   */
  public ScanResultStatus resultStatus() {
    if (bundle == null) {
      return ScanResultStatus.SUCCESSFUL;
    }
    boolean hasResult = false;
    for (Recognizer r : bundle.f) {
      Recognizer.Result.a state = r.b_4.q();
      if (state == Recognizer.Result.a.Valid) {
        return ScanResultStatus.SUCCESSFUL;
      } else if (state == Recognizer.Result.a.StageValid) {
        hasResult = true;
      }
    }
    if (hasResult) {
      return ScanResultStatus.STAGE_SUCCESSFUL;
    } else {
      return ScanResultStatus.PARTIAL;
    }
  }

}
