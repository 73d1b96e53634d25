/*
 * Gives typed access to the ConstraintLayout root of fragment_tutorial_digital_crlv_page1 and to
 * seven views in it. inflate creates the tree from the layout resource and hands its root to bind;
 * bind alone serves a tree built elsewhere. bind searches the tree id by id in a fixed order. It
 * throws a NullPointerException naming the first id not found, and otherwise builds the instance
 * through the private constructor. Each field is final, so the binding keeps the views found at
 * bind time.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Binds the views of fragment_tutorial_digital_crlv_page1; its fields match the CNH page 1
 * binding, including galtalorGooglePlayLink.
 */
public final class FragmentTutorialDigitalCrlvPage1Binding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout galtalorCrlvDigitalTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorCrlvDigitalTutorialTitleText;

  @NonNull
  public final AppCompatTextView galtalorCrlvTutorialDescriptionText;

  /**
   * Must be a TextView or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView galtalorGooglePlayLink;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  /**
   * A plain View, so no particular view class is required under this id.
   */
  @NonNull
  public final View galtalorTutorialDigitalGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialDigitalImageBackground;

  /**
   * Called only from bind, after all seven lookups have returned non-null views.
   */
  private FragmentTutorialDigitalCrlvPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galtalorCrlvDigitalTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorCrlvDigitalTutorialTitleText,
      @NonNull AppCompatTextView galtalorCrlvTutorialDescriptionText,
      @NonNull TextView galtalorGooglePlayLink, @NonNull View galtalorTutorialBackgroundView,
      @NonNull View galtalorTutorialDigitalGuideline,
      @NonNull AppCompatImageView galtalorTutorialDigitalImageBackground) {
    this.rootView = rootView;
    this.galtalorCrlvDigitalTutorialInstructionsLayout = galtalorCrlvDigitalTutorialInstructionsLayout;
    this.galtalorCrlvDigitalTutorialTitleText = galtalorCrlvDigitalTutorialTitleText;
    this.galtalorCrlvTutorialDescriptionText = galtalorCrlvTutorialDescriptionText;
    this.galtalorGooglePlayLink = galtalorGooglePlayLink;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialDigitalGuideline = galtalorTutorialDigitalGuideline;
    this.galtalorTutorialDigitalImageBackground = galtalorTutorialDigitalImageBackground;
  }

  /**
   * Returns the root as ConstraintLayout; its subtree holds every bound field, so this is the view
   * to attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialDigitalCrlvPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDigitalCrlvPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root rather than parent, and
    // a given parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tutorial_digital_crlv_page1, parent, false);
    if (attachToParent) {
      // Attached before bind, so a later missing-view failure leaves this root already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDigitalCrlvPage1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // The normal path returns from within this block, so leaving it by break is the only way to
    // reach the throw below.
    missingId: {
      id = R.id.galtalorCrlvDigitalTutorialInstructionsLayout;
      ConstraintLayout galtalorCrlvDigitalTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorCrlvDigitalTutorialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.galtalorCrlvDigitalTutorialTitleText;
      AppCompatTextView galtalorCrlvDigitalTutorialTitleText = rootView.findViewById(id);
      if (galtalorCrlvDigitalTutorialTitleText == null) {
        break missingId;
      }

      id = R.id.galtalorCrlvTutorialDescriptionText;
      AppCompatTextView galtalorCrlvTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorCrlvTutorialDescriptionText == null) {
        break missingId;
      }

      // Checked fourth, after the description text. If both this view and a later one are missing,
      // this id is the one reported.
      id = R.id.galtalorGooglePlayLink;
      TextView galtalorGooglePlayLink = rootView.findViewById(id);
      if (galtalorGooglePlayLink == null) {
        break missingId;
      }

      id = R.id.galtalorTutorialBackgroundView;
      View galtalorTutorialBackgroundView = rootView.findViewById(id);
      if (galtalorTutorialBackgroundView == null) {
        break missingId;
      }

      id = R.id.galtalorTutorialDigitalGuideline;
      View galtalorTutorialDigitalGuideline = rootView.findViewById(id);
      if (galtalorTutorialDigitalGuideline == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, all seven views are known to be non-null.
      id = R.id.galtalorTutorialDigitalImageBackground;
      AppCompatImageView galtalorTutorialDigitalImageBackground = rootView.findViewById(id);
      if (galtalorTutorialDigitalImageBackground == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, even though every
      // child was found.
      return new FragmentTutorialDigitalCrlvPage1Binding((ConstraintLayout) rootView,
          galtalorCrlvDigitalTutorialInstructionsLayout, galtalorCrlvDigitalTutorialTitleText,
          galtalorCrlvTutorialDescriptionText, galtalorGooglePlayLink, galtalorTutorialBackgroundView,
          galtalorTutorialDigitalGuideline, galtalorTutorialDigitalImageBackground);
    }
    // For example, if only the image background is missing, the message ends with a name like
    // package:id/galtalorTutorialDigitalImageBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
