// Generated-style view binding for layout/fragment_feedback.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.FishProgressBar;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Exposes the views of fragment_feedback inside a FrameLayout root: a question with positive and
 * negative buttons, a feedback form container, a WebView and a FishProgressBar.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonWithFont buttonNegative;

  @NonNull
  public final ButtonWithFont buttonPositive;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, and callers get
   * only the View API, such as visibility, without casting.
   */
  @NonNull
  public final View layoutFeedbackForm;

  @NonNull
  public final FishProgressBar layoutProgressViewFish;

  @NonNull
  public final View layoutQuestion;

  @NonNull
  public final TextViewWithFont textQuestion;

  @NonNull
  public final WebView webviewFeedback;

  /**
   * The parameters follow the alphabetical order of the field names, which is also the order in
   * which bind checks them.
   */
  public FragmentFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ButtonWithFont buttonNegative, @NonNull ButtonWithFont buttonPositive, @NonNull View layoutFeedbackForm, @NonNull FishProgressBar layoutProgressViewFish, @NonNull View layoutQuestion, @NonNull TextViewWithFont textQuestion, @NonNull WebView webviewFeedback) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.layoutFeedbackForm = layoutFeedbackForm;
    this.layoutProgressViewFish = layoutProgressViewFish;
    this.layoutQuestion = layoutQuestion;
    this.textQuestion = textQuestion;
    this.webviewFeedback = webviewFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overload, the root is inflated detached and attached by hand, so
    // bind always gets this layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups in field order, and only the first missing view is reported. If both
    // text_question and webview_feedback are absent, the failure names text_question, since the
    // search stops there.
    missingId: {
      id = R.id.button_negative;
      ButtonWithFont buttonNegative = rootView.findViewById(id);
      if (buttonNegative == null) {
        break missingId;
      }
      id = R.id.button_positive;
      ButtonWithFont buttonPositive = rootView.findViewById(id);
      if (buttonPositive == null) {
        break missingId;
      }
      id = R.id.layout_feedback_form;
      View layoutFeedbackForm = rootView.findViewById(id);
      if (layoutFeedbackForm == null) {
        break missingId;
      }
      id = R.id.layout_progress_view_fish;
      FishProgressBar layoutProgressViewFish = rootView.findViewById(id);
      if (layoutProgressViewFish == null) {
        break missingId;
      }
      id = R.id.layout_question;
      View layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }
      id = R.id.text_question;
      TextViewWithFont textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }
      // The WebView is fetched like any other view. The binding only holds the reference and does
      // no WebView setup itself.
      id = R.id.webview_feedback;
      WebView webviewFeedback = rootView.findViewById(id);
      if (webviewFeedback == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((FrameLayout) rootView, buttonNegative, buttonPositive, layoutFeedbackForm, layoutProgressViewFish, layoutQuestion, textQuestion, webviewFeedback);
    }
    // Turns the failing int id into its resource name so that the exception names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
