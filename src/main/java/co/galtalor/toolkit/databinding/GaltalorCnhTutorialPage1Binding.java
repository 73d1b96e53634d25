/*
 * Turns the galtalor_cnh_tutorial_page1 layout into a typed object whose public fields point at
 * the root and seven child views. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks each child up by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. Only when all seven are found does bind cast
 * the root to ConstraintLayout and call the private constructor, so every instance carries a full
 * set of views. Nothing is kept beyond those final fields, and getRoot returns the root view that
 * bind received.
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
 * Holds the views of the galtalor_cnh_tutorial_page1 layout. All seven child views are found once in
 * bind, so callers can read the fields without further lookups or null checks.
 */
public final class GaltalorCnhTutorialPage1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received,
   * downcast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorCnhTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorCnhTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorCnhTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorCnhTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialImageBackground;

  /**
   * Private, so bind is the only way to build an instance; bind has already rejected null views,
   * and this constructor just stores them.
   */
  private GaltalorCnhTutorialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorCnhTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorCnhTutorialImageView,
      @NonNull ConstraintLayout galtalorCnhTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorCnhTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline,
      @NonNull AppCompatImageView galtalorTutorialImageBackground) {
    this.rootView = rootView;
    this.galtalorCnhTutorialDescriptionText = galtalorCnhTutorialDescriptionText;
    this.galtalorCnhTutorialImageView = galtalorCnhTutorialImageView;
    this.galtalorCnhTutorialInstructionsLayout = galtalorCnhTutorialInstructionsLayout;
    this.galtalorCnhTutorialTitleText = galtalorCnhTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
    this.galtalorTutorialImageBackground = galtalorTutorialImageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorCnhTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorCnhTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the call returns the layout's own root
    // rather than parent, while parent still gives the root LayoutParams built from its layout_
    // attributes; addView then attaches it. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.galtalor_cnh_tutorial_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorCnhTutorialPage1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the lookup that failed: if the
    // first three views are found and the title text is missing, id is still
    // R.id.galtalorCnhTutorialTitleText when control reaches the throw.
    missingId: {
      id = R.id.galtalorCnhTutorialDescriptionText;
      AppCompatTextView galtalorCnhTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorCnhTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorCnhTutorialImageView;
      AppCompatImageView galtalorCnhTutorialImageView = rootView.findViewById(id);
      if (galtalorCnhTutorialImageView == null) {
        break missingId;
      }

      id = R.id.galtalorCnhTutorialInstructionsLayout;
      ConstraintLayout galtalorCnhTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorCnhTutorialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.galtalorCnhTutorialTitleText;
      AppCompatTextView galtalorCnhTutorialTitleText = rootView.findViewById(id);
      if (galtalorCnhTutorialTitleText == null) {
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

      id = R.id.galtalorTutorialImageBackground;
      AppCompatImageView galtalorTutorialImageBackground = rootView.findViewById(id);
      if (galtalorTutorialImageBackground == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root of the wrong type that also lacks a child
      // reports the missing id rather than a ClassCastException.
      return new GaltalorCnhTutorialPage1Binding((ConstraintLayout) rootView,
          galtalorCnhTutorialDescriptionText, galtalorCnhTutorialImageView,
          galtalorCnhTutorialInstructionsLayout, galtalorCnhTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline, galtalorTutorialImageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
