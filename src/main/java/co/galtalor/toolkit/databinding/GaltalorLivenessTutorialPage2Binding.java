/*
 * Wraps the views of the galtalor_liveness_tutorial_page2 layout in final typed fields. Both
 * inflate overloads create the root view and pass it to bind. bind finds each required child by
 * ID, casts the root to ConstraintLayout and builds the instance through the private constructor.
 * If a child is absent, bind throws a NullPointerException that names that ID, so a returned
 * binding always has every field set.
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

public final class GaltalorLivenessTutorialPage2Binding implements ViewBinding {
  /**
   * This is the view given to bind. bind casts it to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorLivenessTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorLivenessTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorLivenessTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorLivenessTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  /**
   * The constructor is private, so bind is its only caller and each argument has already passed a
   * null check.
   */
  private GaltalorLivenessTutorialPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorLivenessTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorLivenessTutorialImageView,
      @NonNull ConstraintLayout galtalorLivenessTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorLivenessTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline) {
    this.rootView = rootView;
    this.galtalorLivenessTutorialDescriptionText = galtalorLivenessTutorialDescriptionText;
    this.galtalorLivenessTutorialImageView = galtalorLivenessTutorialImageView;
    this.galtalorLivenessTutorialInstructionsLayout = galtalorLivenessTutorialInstructionsLayout;
    this.galtalorLivenessTutorialTitleText = galtalorLivenessTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorLivenessTutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorLivenessTutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. The false argument
    // stops the inflater from attaching the root; that happens below, and only when asked. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.galtalor_liveness_tutorial_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorLivenessTutorialPage2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID it was
    // looking for. The code after the block runs only on such a break.
    missingId: {
      id = R.id.galtalorLivenessTutorialDescriptionText;
      AppCompatTextView galtalorLivenessTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorLivenessTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessTutorialImageView;
      AppCompatImageView galtalorLivenessTutorialImageView = rootView.findViewById(id);
      if (galtalorLivenessTutorialImageView == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessTutorialInstructionsLayout;
      ConstraintLayout galtalorLivenessTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorLivenessTutorialInstructionsLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and the first failure ends the search. For example, if the
      // title text and the guideline are both absent, id stops at
      // R.id.galtalorLivenessTutorialTitleText and the guideline is never checked.
      id = R.id.galtalorLivenessTutorialTitleText;
      AppCompatTextView galtalorLivenessTutorialTitleText = rootView.findViewById(id);
      if (galtalorLivenessTutorialTitleText == null) {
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

      // This line is reached only after all six lookups have found a view.
      return new GaltalorLivenessTutorialPage2Binding((ConstraintLayout) rootView,
          galtalorLivenessTutorialDescriptionText, galtalorLivenessTutorialImageView,
          galtalorLivenessTutorialInstructionsLayout, galtalorLivenessTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // getResourceName returns the full package:type/entry form, so a missing guideline gives a
    // message ending in ":id/galtalorTutorialGuideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
