/*
 * Builds a typed holder for the views of the galtalor_crlv_tutorial_page3 layout, by the same path
 * as the page 2 binding: inflate creates the tree, and bind looks up each required id and either
 * constructs the holder or throws. Six ids are required here, so a page3 layout that does carry an
 * image background view still binds, leaving that view unreferenced.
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
 * Binding for the galtalor_crlv_tutorial_page3 layout; it holds the same views as page 2 except the
 * image background, so the page3 layout need not define that id.
 */
public final class GaltalorCrlvTutorialPage3Binding implements ViewBinding {
  /**
   * The root passed to bind; getRoot hands back this same instance, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorCrlvTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorCrlvTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorCrlvTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorCrlvTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  /**
   * Reached only through bind, which supplies views already checked for null; the constructor
   * itself does no checks.
   */
  private GaltalorCrlvTutorialPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorCrlvTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorCrlvTutorialImageView,
      @NonNull ConstraintLayout galtalorCrlvTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorCrlvTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline) {
    this.rootView = rootView;
    this.galtalorCrlvTutorialDescriptionText = galtalorCrlvTutorialDescriptionText;
    this.galtalorCrlvTutorialImageView = galtalorCrlvTutorialImageView;
    this.galtalorCrlvTutorialInstructionsLayout = galtalorCrlvTutorialInstructionsLayout;
    this.galtalorCrlvTutorialTitleText = galtalorCrlvTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the caller places getRoot() itself.
   */
  @NonNull
  public static GaltalorCrlvTutorialPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorCrlvTutorialPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here even when attachToParent is true; the parent only informs the root's
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.galtalor_crlv_tutorial_page3, parent, false);
    // A true flag with a null parent fails at addView, so callers pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups in the written order, each ending the search on null. A layout missing only the
   * guideline passes the first five checks and then breaks with id set to
   * R.id.galtalorTutorialGuideline.
   */
  @NonNull
  public static GaltalorCrlvTutorialPage3Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The label gives every null check one shared exit; when all six views are found, the method
    // leaves through the return inside instead.
    missingId: {
      id = R.id.galtalorCrlvTutorialDescriptionText;
      AppCompatTextView galtalorCrlvTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorCrlvTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorCrlvTutorialImageView;
      AppCompatImageView galtalorCrlvTutorialImageView = rootView.findViewById(id);
      if (galtalorCrlvTutorialImageView == null) {
        break missingId;
      }

      id = R.id.galtalorCrlvTutorialInstructionsLayout;
      ConstraintLayout galtalorCrlvTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorCrlvTutorialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.galtalorCrlvTutorialTitleText;
      AppCompatTextView galtalorCrlvTutorialTitleText = rootView.findViewById(id);
      if (galtalorCrlvTutorialTitleText == null) {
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

      // Reached only with all six views found; the root cast happens here, after the id checks.
      return new GaltalorCrlvTutorialPage3Binding((ConstraintLayout) rootView,
          galtalorCrlvTutorialDescriptionText, galtalorCrlvTutorialImageView,
          galtalorCrlvTutorialInstructionsLayout, galtalorCrlvTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // The id left by the last lookup names the missing view; getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
