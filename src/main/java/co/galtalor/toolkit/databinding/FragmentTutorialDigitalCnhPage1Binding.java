/*
 * Holds typed references to the ConstraintLayout root of the fragment_tutorial_digital_cnh_page1
 * layout and to seven named views inside it. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind can also be called alone on a tree that already exists. bind
 * looks each view up by id and throws if any is absent, so every public field of a returned
 * instance is non-null. The fields are final and set once, so later changes to the tree are not
 * reflected in them.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class FragmentTutorialDigitalCnhPage1Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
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
   * bind casts the lookup result to this field's type, so the view with this id must be a TextView
   * or a subclass of it; otherwise a ClassCastException is thrown.
   */
  @NonNull
  public final TextView galtalorGooglePlayLink;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialDigitalGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialDigitalImageBackground;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private FragmentTutorialDigitalCnhPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galtalorCrlvDigitalTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorCrlvDigitalTutorialTitleText,
      @NonNull AppCompatTextView galtalorCrlvTutorialDescriptionText,
      @NonNull TextView galtalorGooglePlayLink, @NonNull View galtalorTutorialBackgroundView,
      @NonNull View galtalorTutorialDigitalGuideline,
      @NonNull AppCompatImageView galtalorTutorialDigitalImageBackground) {
    this.rootView = rootView;
    this.galtalorCrlvDigitalTutorialInstructionsLayout = galtalorCrlvDigitalTutorialInstructionsLayout;
    this.galtalorCrlvDigitalTutorialTitleText = galtalorCrlvDigitalTutorialTitleText;
    this.galtalorCrlvTutorialDescriptionText = galtalorCrlvTutorialDescriptionText;
    this.galtalorGooglePlayLink = galtalorGooglePlayLink;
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
  public static FragmentTutorialDigitalCnhPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDigitalCnhPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, and bind
    // needs that root. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tutorial_digital_cnh_page1, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDigitalCnhPage1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.galtalorCrlvDigitalTutorialInstructionsLayout;
      // findViewById searches rootView itself as well as all of its descendants.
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

      id = R.id.galtalorGooglePlayLink;
      TextView galtalorGooglePlayLink = rootView.findViewById(id);
      if (galtalorGooglePlayLink == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all seven lookups have succeeded.
      return new FragmentTutorialDigitalCnhPage1Binding((ConstraintLayout) rootView,
          galtalorCrlvDigitalTutorialInstructionsLayout, galtalorCrlvDigitalTutorialTitleText,
          galtalorCrlvTutorialDescriptionText, galtalorGooglePlayLink, galtalorTutorialBackgroundView,
          galtalorTutorialDigitalGuideline, galtalorTutorialDigitalImageBackground);
    }
    // getResourceName maps the int id to a name of the form package:id/entry, ending for example
    // in id/galtalorGooglePlayLink, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
