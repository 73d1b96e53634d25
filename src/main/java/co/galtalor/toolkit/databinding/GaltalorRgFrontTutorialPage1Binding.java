/*
 * Wraps the views of the galtalor_rg_front_tutorial_page1 layout in final typed fields. Both
 * inflate overloads create the root view and pass it to bind. bind checks seven child IDs in a
 * fixed order, casts the root to ConstraintLayout and builds the instance through the private
 * constructor. A missing child makes bind throw a NullPointerException that names the ID, so a
 * returned binding has no null fields.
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
 * Holds the views of the first front-side tutorial page, including the required
 * galtalorTutorialImageBackground shared by name with the back-side page.
 */
public final class GaltalorRgFrontTutorialPage1Binding implements ViewBinding {
  /**
   * This is the view given to bind. Because of the ConstraintLayout cast there, a root of any
   * other type raises a ClassCastException.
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

  @NonNull
  public final AppCompatImageView galtalorTutorialImageBackground;

  /**
   * The constructor is private, so only bind creates instances, after confirming that all seven
   * views exist.
   */
  private GaltalorRgFrontTutorialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorRgFrontTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorRgFrontTutorialImageView,
      @NonNull ConstraintLayout galtalorRgFrontTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorRgFrontTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline,
      @NonNull AppCompatImageView galtalorTutorialImageBackground) {
    this.rootView = rootView;
    this.galtalorRgFrontTutorialDescriptionText = galtalorRgFrontTutorialDescriptionText;
    this.galtalorRgFrontTutorialImageView = galtalorRgFrontTutorialImageView;
    this.galtalorRgFrontTutorialInstructionsLayout = galtalorRgFrontTutorialInstructionsLayout;
    this.galtalorRgFrontTutorialTitleText = galtalorRgFrontTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
    this.galtalorTutorialImageBackground = galtalorTutorialImageBackground;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the false argument prevents attaching.
    // The root is added below only if attachToParent is true, which requires parent to be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.galtalor_rg_front_tutorial_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block keeps id set to the ID that was not found. The code
    // after the block uses that ID to build the error message.
    missingId: {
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

      // This is the last of seven checks, so it is reached only when the six views above exist. If
      // the front instructions layout were also absent, bind would stop at that lookup and report
      // that layout instead.
      id = R.id.galtalorTutorialImageBackground;
      AppCompatImageView galtalorTutorialImageBackground = rootView.findViewById(id);
      if (galtalorTutorialImageBackground == null) {
        break missingId;
      }

      // This return runs only when all seven views were found.
      return new GaltalorRgFrontTutorialPage1Binding((ConstraintLayout) rootView,
          galtalorRgFrontTutorialDescriptionText, galtalorRgFrontTutorialImageView,
          galtalorRgFrontTutorialInstructionsLayout, galtalorRgFrontTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline, galtalorTutorialImageBackground);
    }
    // The ID is turned into its package:type/entry name, so a missing image background produces a
    // message ending in ":id/galtalorTutorialImageBackground".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
