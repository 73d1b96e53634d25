/*
 * Holds the views of the fragment_tutorial_digital_crlv_page2 layout in typed final fields so
 * callers can use them without looking them up. Both inflate overloads lead to bind, which finds
 * six required views under the root in a fixed order and then passes them to the private
 * constructor. The root itself must be a ConstraintLayout. Once bind returns, every field is set
 * and never changes; if a view is missing, no instance is built and a NullPointerException names
 * that view's id.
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

public final class FragmentTutorialDigitalCrlvPage2Binding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object given to bind, cast to ConstraintLayout.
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
   * Only bind calls this, after each argument has passed its null check, so no field can hold
   * null.
   */
  private FragmentTutorialDigitalCrlvPage2Binding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent and no attachment, so the returned root is not inside any container.
   */
  @NonNull
  public static FragmentTutorialDigitalCrlvPage2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDigitalCrlvPage2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can inform how the root is
    // inflated while this method controls when the root is added.
    View root = inflater.inflate(R.layout.fragment_tutorial_digital_crlv_page2, parent, false);
    // The root is attached before bind runs, so if bind then throws, the root is already inside
    // the parent. When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDigitalCrlvPage2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was just searched.
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one checked here
      // is the one reported.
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

      // This cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new FragmentTutorialDigitalCrlvPage2Binding((ConstraintLayout) rootView,
          galtalorCrlvDigitalTutorialInstructionsLayout, galtalorCrlvDigitalTutorialTitleText,
          galtalorCrlvTutorialDescriptionText, galtalorTutorialBackgroundView,
          galtalorTutorialDigitalGuideline, galtalorTutorialDigitalImageBackground);
    }
    // Reached only by a break. For example, if only the title text is absent, id equals
    // R.id.galtalorCrlvDigitalTutorialTitleText and the message ends in
    // ":id/galtalorCrlvDigitalTutorialTitleText", following the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
