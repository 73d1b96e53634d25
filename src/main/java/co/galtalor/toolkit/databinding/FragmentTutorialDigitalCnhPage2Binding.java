/*
 * Collects the ConstraintLayout root of fragment_tutorial_digital_cnh_page2 and six views inside
 * it into final fields. inflate creates the tree from the layout resource and forwards its root to
 * bind, which can also be applied directly to a tree built elsewhere. bind resolves the views one
 * by one. At the first id with no match, it throws with that view's resource name, so a caller
 * never receives a partly filled instance.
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
 * Binds the views of fragment_tutorial_digital_cnh_page2; unlike page 1 it has no
 * galtalorGooglePlayLink field, so its layout need not contain that view.
 */
public final class FragmentTutorialDigitalCnhPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout galtalorCrlvDigitalTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorCrlvDigitalTutorialTitleText;

  @NonNull
  public final AppCompatTextView galtalorCrlvTutorialDescriptionText;

  /**
   * Held as a plain View, so bind accepts any view class under this id, and callers need a cast to
   * use subtype methods.
   */
  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialDigitalGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialDigitalImageBackground;

  /**
   * Takes the root and the six views in the order bind passes them, and stores them without checks
   * of its own.
   */
  private FragmentTutorialDigitalCnhPage2Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the view given to bind, narrowed to ConstraintLayout, and the same instance on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialDigitalCnhPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent, so the returned root has no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDigitalCnhPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the page's own root rather than parent, and parent, if given, is
    // used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tutorial_digital_cnh_page2, parent, false);
    if (attachToParent) {
      // Adding the root here instead of inside inflate means bind receives the layout root
      // whichever way attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDigitalCnhPage2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Checked first, so if this view is absent, no other id is looked up.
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
      // Reached only when the five earlier lookups have all succeeded, yet a null here still
      // aborts the whole binding.
      if (galtalorTutorialDigitalImageBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or given tree is not a
      // ConstraintLayout.
      return new FragmentTutorialDigitalCnhPage2Binding((ConstraintLayout) rootView,
          galtalorCrlvDigitalTutorialInstructionsLayout, galtalorCrlvDigitalTutorialTitleText,
          galtalorCrlvTutorialDescriptionText, galtalorTutorialBackgroundView,
          galtalorTutorialDigitalGuideline, galtalorTutorialDigitalImageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has the first four views but lacks the guideline fails with
    // "Missing required view with ID: " followed by a name ending in
    // id/galtalorTutorialDigitalGuideline.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
