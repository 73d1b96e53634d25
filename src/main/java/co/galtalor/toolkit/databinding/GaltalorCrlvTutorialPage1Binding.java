/*
 * Turns the galtalor_crlv_tutorial_page1 layout into an object exposing its ConstraintLayout root
 * and seven required children. The text, image and instructions views are found through
 * Crlv-prefixed ids. The background, guideline and image background are found through unprefixed
 * galtalorTutorial ids. inflate creates the tree and hands its root to bind, which checks the ids
 * in a fixed order and either builds the binding or throws naming the first missing id. The fields
 * are final and are set once by the private constructor.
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
 * Holds the views of galtalor_crlv_tutorial_page1. It mirrors the cnh page 1 binding: three ids are
 * shared, and the rest use the Crlv prefix.
 */
public final class GaltalorCrlvTutorialPage1Binding implements ViewBinding {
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

  /**
   * Looked up by R.id.galtalorTutorialBackgroundView, the same constant the cnh tutorial bindings
   * use, so this layout must declare that exact id name.
   */
  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialImageBackground;

  /**
   * Private, so instances come only from bind, once all seven views are known to be non-null.
   */
  private GaltalorCrlvTutorialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorCrlvTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorCrlvTutorialImageView,
      @NonNull ConstraintLayout galtalorCrlvTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorCrlvTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline,
      @NonNull AppCompatImageView galtalorTutorialImageBackground) {
    this.rootView = rootView;
    this.galtalorCrlvTutorialDescriptionText = galtalorCrlvTutorialDescriptionText;
    this.galtalorCrlvTutorialImageView = galtalorCrlvTutorialImageView;
    this.galtalorCrlvTutorialInstructionsLayout = galtalorCrlvTutorialInstructionsLayout;
    this.galtalorCrlvTutorialTitleText = galtalorCrlvTutorialTitleText;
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
  public static GaltalorCrlvTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams at this point; a later
    // addView by the caller supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorCrlvTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the layout root because attachToRoot is false; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtalor_crlv_tutorial_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorCrlvTutorialPage1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first so that a break carries it out of the block: if the
    // description text is found but the image view is not, id equals
    // R.id.galtalorCrlvTutorialImageView when the throw is reached.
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

      // This is the last of the seven checks; only once it passes is the root cast and the binding
      // built.
      id = R.id.galtalorTutorialImageBackground;
      AppCompatImageView galtalorTutorialImageBackground = rootView.findViewById(id);
      if (galtalorTutorialImageBackground == null) {
        break missingId;
      }

      // The root element of galtalor_crlv_tutorial_page1 must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new GaltalorCrlvTutorialPage1Binding((ConstraintLayout) rootView,
          galtalorCrlvTutorialDescriptionText, galtalorCrlvTutorialImageView,
          galtalorCrlvTutorialInstructionsLayout, galtalorCrlvTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline, galtalorTutorialImageBackground);
    }
    // getResourceName gives the id's package:type/entry name, so the message identifies the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
