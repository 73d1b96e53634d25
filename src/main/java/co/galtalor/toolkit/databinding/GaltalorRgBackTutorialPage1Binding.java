/*
 * Wraps the views of the galtalor_rg_back_tutorial_page1 layout in final typed fields. Both
 * inflate overloads create the root and pass it to bind. bind checks seven child IDs in a fixed
 * order, casts the root to ConstraintLayout and builds the instance through the private
 * constructor. A missing child makes bind throw a NullPointerException that names its ID, so every
 * field of a returned binding is set.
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
 * Holds the views of the first back-side tutorial page; unlike the liveness pages it also requires
 * galtalorTutorialImageBackground.
 */
public final class GaltalorRgBackTutorialPage1Binding implements ViewBinding {
  /**
   * This is the view given to bind. The cast to ConstraintLayout in bind throws a
   * ClassCastException if the root has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorRgBackTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorRgBackTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorRgBackTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorRgBackTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialImageBackground;

  /**
   * The constructor is private, so bind is the only caller and each of the seven views has already
   * been found.
   */
  private GaltalorRgBackTutorialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorRgBackTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorRgBackTutorialImageView,
      @NonNull ConstraintLayout galtalorRgBackTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorRgBackTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline,
      @NonNull AppCompatImageView galtalorTutorialImageBackground) {
    this.rootView = rootView;
    this.galtalorRgBackTutorialDescriptionText = galtalorRgBackTutorialDescriptionText;
    this.galtalorRgBackTutorialImageView = galtalorRgBackTutorialImageView;
    this.galtalorRgBackTutorialInstructionsLayout = galtalorRgBackTutorialInstructionsLayout;
    this.galtalorRgBackTutorialTitleText = galtalorRgBackTutorialTitleText;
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
  public static GaltalorRgBackTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorRgBackTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; the false argument
    // keeps the inflater from attaching it. Attaching happens below only when attachToParent is
    // true, and that case needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.galtalor_rg_back_tutorial_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorRgBackTutorialPage1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID being searched for.
    // The statements after the block run only after such a break.
    missingId: {
      id = R.id.galtalorRgBackTutorialDescriptionText;
      AppCompatTextView galtalorRgBackTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorRgBackTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorRgBackTutorialImageView;
      AppCompatImageView galtalorRgBackTutorialImageView = rootView.findViewById(id);
      if (galtalorRgBackTutorialImageView == null) {
        break missingId;
      }

      id = R.id.galtalorRgBackTutorialInstructionsLayout;
      ConstraintLayout galtalorRgBackTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorRgBackTutorialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.galtalorRgBackTutorialTitleText;
      AppCompatTextView galtalorRgBackTutorialTitleText = rootView.findViewById(id);
      if (galtalorRgBackTutorialTitleText == null) {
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

      // This check comes last. If the image background is the only absent view, the six earlier
      // lookups succeed and id ends as R.id.galtalorTutorialImageBackground. If an earlier view is
      // also absent, that earlier view is the one reported instead.
      id = R.id.galtalorTutorialImageBackground;
      AppCompatImageView galtalorTutorialImageBackground = rootView.findViewById(id);
      if (galtalorTutorialImageBackground == null) {
        break missingId;
      }

      // This return runs only after all seven lookups have found a view.
      return new GaltalorRgBackTutorialPage1Binding((ConstraintLayout) rootView,
          galtalorRgBackTutorialDescriptionText, galtalorRgBackTutorialImageView,
          galtalorRgBackTutorialInstructionsLayout, galtalorRgBackTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline, galtalorTutorialImageBackground);
    }
    // getResourceName gives the package:type/entry form, so the example above yields a message
    // ending in ":id/galtalorTutorialImageBackground".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
