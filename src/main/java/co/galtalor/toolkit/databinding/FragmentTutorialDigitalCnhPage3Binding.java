/*
 * Wraps the ConstraintLayout root of fragment_tutorial_digital_cnh_page3 and six descendant views
 * found by id. The flow is inflate, which creates the tree from the layout resource, then bind,
 * which searches that tree; callers with an existing tree call bind themselves. Any absent id ends
 * bind with a NullPointerException naming that view. The constructor runs only once all six are
 * found, so the fields are never null.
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
 * Binds the views of fragment_tutorial_digital_cnh_page3; it has the same fields as page 2, with
 * no galtalorGooglePlayLink.
 */
public final class FragmentTutorialDigitalCnhPage3Binding implements ViewBinding {
  /**
   * The root passed to bind, reachable from outside only through getRoot.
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
   * Typed as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialDigitalGuideline;

  /**
   * The lookup result is cast to AppCompatImageView, so the view under this id must be that class
   * or a subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView galtalorTutorialDigitalImageBackground;

  /**
   * The arguments arrive already null-checked by bind, in the same order as the fields.
   */
  private FragmentTutorialDigitalCnhPage3Binding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentTutorialDigitalCnhPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left detached, with no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDigitalCnhPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the page's own root, not parent, and bind casts that
    // result to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_tutorial_digital_cnh_page3, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDigitalCnhPage3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // Every break leaves this block for the lines after it. A full run returns from inside, so
    // those lines run only on a miss.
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

      // Only reached with six non-null views, but the cast still fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentTutorialDigitalCnhPage3Binding((ConstraintLayout) rootView,
          galtalorCrlvDigitalTutorialInstructionsLayout, galtalorCrlvDigitalTutorialTitleText,
          galtalorCrlvTutorialDescriptionText, galtalorTutorialBackgroundView,
          galtalorTutorialDigitalGuideline, galtalorTutorialDigitalImageBackground);
    }
    // getResources resolves the id against the root view's resources, giving a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id, so supplying that view may reveal another
    // missing one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
