// Generated-style view binding for layout/fragment_user_onboarding.xml.
package com.main.gopuff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.widget.ButtonWithFont;
import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * Keeps references to the eleven onboarding views and the ConstraintLayout root; every field is
 * checked non-null by bind before construction, so holders of an instance never need null checks.
 */
public final class FragmentUserOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View buttonContainer;

  @NonNull
  public final ButtonWithFont buttonEnterMobileNumber;

  @NonNull
  public final ButtonWithFont buttonLoginWithFacebook;

  /**
   * Also a plain View, looked up by header_line and bound with no narrower type.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutTermsAndPolicy;

  @NonNull
  public final TextViewWithFont textAnd;

  @NonNull
  public final ImageView textLogo;

  @NonNull
  public final TextViewWithFont textOr;

  @NonNull
  public final TextViewWithFont textPolicy;

  @NonNull
  public final TextViewWithFont textTerms;

  /**
   * Stores the views as given without checks; bind is the path that guarantees they are non-null.
   */
  public FragmentUserOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonContainer, @NonNull ButtonWithFont buttonEnterMobileNumber, @NonNull ButtonWithFont buttonLoginWithFacebook, @NonNull View headerLine, @NonNull ImageView imageLogo, @NonNull LinearLayout layoutTermsAndPolicy, @NonNull TextViewWithFont textAnd, @NonNull ImageView textLogo, @NonNull TextViewWithFont textOr, @NonNull TextViewWithFont textPolicy, @NonNull TextViewWithFont textTerms) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonEnterMobileNumber = buttonEnterMobileNumber;
    this.buttonLoginWithFacebook = buttonLoginWithFacebook;
    this.headerLine = headerLine;
    this.imageLogo = imageLogo;
    this.layoutTermsAndPolicy = layoutTermsAndPolicy;
    this.textAnd = textAnd;
    this.textLogo = textLogo;
    this.textOr = textOr;
    this.textPolicy = textPolicy;
    this.textTerms = textTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the returned root has no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static FragmentUserOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching is done below and only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOnboardingBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; a break jumps past the return with this id intact, so the
    // thrown message names the first missing view in the order looked up.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, from button_container to text_terms; if both text_or
      // and text_terms were absent, only text_or would be reported.
      id = R.id.button_container;
      View buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }
      id = R.id.button_enter_mobile_number;
      ButtonWithFont buttonEnterMobileNumber = rootView.findViewById(id);
      if (buttonEnterMobileNumber == null) {
        break missingId;
      }
      id = R.id.button_login_with_facebook;
      ButtonWithFont buttonLoginWithFacebook = rootView.findViewById(id);
      if (buttonLoginWithFacebook == null) {
        break missingId;
      }
      id = R.id.header_line;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }
      id = R.id.image_logo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }
      id = R.id.layout_terms_and_policy;
      LinearLayout layoutTermsAndPolicy = rootView.findViewById(id);
      if (layoutTermsAndPolicy == null) {
        break missingId;
      }
      id = R.id.text_and;
      TextViewWithFont textAnd = rootView.findViewById(id);
      if (textAnd == null) {
        break missingId;
      }
      id = R.id.text_logo;
      ImageView textLogo = rootView.findViewById(id);
      if (textLogo == null) {
        break missingId;
      }
      id = R.id.text_or;
      TextViewWithFont textOr = rootView.findViewById(id);
      if (textOr == null) {
        break missingId;
      }
      id = R.id.text_policy;
      TextViewWithFont textPolicy = rootView.findViewById(id);
      if (textPolicy == null) {
        break missingId;
      }
      id = R.id.text_terms;
      TextViewWithFont textTerms = rootView.findViewById(id);
      if (textTerms == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast fails with ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new FragmentUserOnboardingBinding((ConstraintLayout) rootView, buttonContainer, buttonEnterMobileNumber, buttonLoginWithFacebook, headerLine, imageLogo, layoutTermsAndPolicy, textAnd, textLogo, textOr, textPolicy, textTerms);
    }
    // The name has the form package:type/entry, for example one ending in id/image_logo when the
    // logo view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
