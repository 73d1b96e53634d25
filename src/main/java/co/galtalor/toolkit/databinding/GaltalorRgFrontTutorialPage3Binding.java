/*
 * Wraps one galtalor_rg_front_tutorial_page3 view tree so its title, description, image,
 * instructions container, background view and guideline can be reached as typed fields. Both
 * inflate overloads build the tree from that layout resource and hand the root to bind. bind looks
 * up each child by id and stops at the first one it cannot find. Callers that already hold the
 * tree can call bind directly. A binding keeps no state beyond the view references set at
 * construction, and these never change.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds the views of the galtalor_rg_front_tutorial_page3 layout, each checked non-null once in
 * bind(), so callers can use the fields without null checks.
 */
public final class GaltalorRgFrontTutorialPage3Binding implements ViewBinding {
  /**
   * The root of the tree, kept only for getRoot; children are reached through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorRgFrontTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorRgFrontTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorRgFrontTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorRgFrontTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  /**
   * Private, so every instance comes out of bind, which has already null-checked each argument.
   */
  private GaltalorRgFrontTutorialPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorRgFrontTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorRgFrontTutorialImageView,
      @NonNull ConstraintLayout galtalorRgFrontTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorRgFrontTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline) {
    this.rootView = rootView;
    this.galtalorRgFrontTutorialDescriptionText = galtalorRgFrontTutorialDescriptionText;
    this.galtalorRgFrontTutorialImageView = galtalorRgFrontTutorialImageView;
    this.galtalorRgFrontTutorialInstructionsLayout = galtalorRgFrontTutorialInstructionsLayout;
    this.galtalorRgFrontTutorialTitleText = galtalorRgFrontTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes give no layout params, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent's type
    // without attaching. Attaching is left to addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.galtalor_rg_front_tutorial_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the description text,
      // checked first, is the one named.
      id = R.id.galtalorRgFrontTutorialDescriptionText;
      AppCompatTextView galtalorRgFrontTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorRgFrontTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorRgFrontTutorialImageView;
      AppCompatImageView galtalorRgFrontTutorialImageView = rootView.findViewById(id);
      if (galtalorRgFrontTutorialImageView == null) {
        break missingId;
      }

      id = R.id.galtalorRgFrontTutorialInstructionsLayout;
      ConstraintLayout galtalorRgFrontTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorRgFrontTutorialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.galtalorRgFrontTutorialTitleText;
      AppCompatTextView galtalorRgFrontTutorialTitleText = rootView.findViewById(id);
      if (galtalorRgFrontTutorialTitleText == null) {
        break missingId;
      }

      id = R.id.galtalorTutorialBackgroundView;
      View galtalorTutorialBackgroundView = rootView.findViewById(id);
      if (galtalorTutorialBackgroundView == null) {
        break missingId;
      }

      id = R.id.galtalorTutorialGuideline;
      View galtalorTutorialGuideline = rootView.findViewById(id);
      if (galtalorTutorialGuideline == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast needs the root to be a ConstraintLayout,
      // or a ClassCastException is thrown instead of the missing-view error.
      return new GaltalorRgFrontTutorialPage3Binding((ConstraintLayout) rootView,
          galtalorRgFrontTutorialDescriptionText, galtalorRgFrontTutorialImageView,
          galtalorRgFrontTutorialInstructionsLayout, galtalorRgFrontTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // Example: the description text is found but the image view is not. id still holds
    // R.id.galtalorRgFrontTutorialImageView, so the message ends in
    // id/galtalorRgFrontTutorialImageView, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
