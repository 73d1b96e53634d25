/*
 * Binds the fragment_tutorial_digital_crlv_page3 layout to six typed, final view fields. Both
 * inflate overloads end in bind, which searches the root for each required id in turn and only
 * then calls the private constructor, so an instance never exists with a field unset. The root
 * view must be a ConstraintLayout. The first absent view aborts binding with a
 * NullPointerException that carries its resource name.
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

public final class FragmentTutorialDigitalCrlvPage3Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it holds the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout galtalorCrlvDigitalTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorCrlvDigitalTutorialTitleText;

  @NonNull
  public final AppCompatTextView galtalorCrlvTutorialDescriptionText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialDigitalGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialDigitalImageBackground;

  /**
   * Private, so the null-checked path in bind is the only way to build an instance.
   */
  private FragmentTutorialDigitalCrlvPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galtalorCrlvDigitalTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorCrlvDigitalTutorialTitleText,
      @NonNull AppCompatTextView galtalorCrlvTutorialDescriptionText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialDigitalGuideline,
      @NonNull AppCompatImageView galtalorTutorialDigitalImageBackground) {
    this.rootView = rootView;
    this.galtalorCrlvDigitalTutorialInstructionsLayout = galtalorCrlvDigitalTutorialInstructionsLayout;
    this.galtalorCrlvDigitalTutorialTitleText = galtalorCrlvDigitalTutorialTitleText;
    this.galtalorCrlvTutorialDescriptionText = galtalorCrlvTutorialDescriptionText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialDigitalGuideline = galtalorTutorialDigitalGuideline;
    this.galtalorTutorialDigitalImageBackground = galtalorTutorialDigitalImageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, which leaves the inflated root
   * detached.
   */
  @NonNull
  public static FragmentTutorialDigitalCrlvPage3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDigitalCrlvPage3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use it during inflation without
    // adding the view yet.
    View root = inflater.inflate(R.layout.fragment_tutorial_digital_crlv_page3, parent, false);
    // Adding comes before binding, so a failed bind leaves the root already in parent. A null
    // parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDigitalCrlvPage3Binding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so its last value survives a break and can be named
    // in the error.
    missingId: {
      // The check order decides which id is reported. If both the instructions layout and the
      // guideline are missing, the error names the instructions layout.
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

      id = R.id.galtalorTutorialDigitalImageBackground;
      AppCompatImageView galtalorTutorialDigitalImageBackground = rootView.findViewById(id);
      if (galtalorTutorialDigitalImageBackground == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a ConstraintLayout fails with
      // ClassCastException even after every lookup succeeds.
      return new FragmentTutorialDigitalCrlvPage3Binding((ConstraintLayout) rootView,
          galtalorCrlvDigitalTutorialInstructionsLayout, galtalorCrlvDigitalTutorialTitleText,
          galtalorCrlvTutorialDescriptionText, galtalorTutorialBackgroundView,
          galtalorTutorialDigitalGuideline, galtalorTutorialDigitalImageBackground);
    }
    // getResourceName turns the integer id into a package:id/name string. For example, when only
    // the image background is absent, the message ends in
    // ":id/galtalorTutorialDigitalImageBackground".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
