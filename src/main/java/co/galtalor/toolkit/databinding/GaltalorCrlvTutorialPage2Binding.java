/*
 * Builds a typed holder for the views of the galtalor_crlv_tutorial_page2 layout. Both inflate
 * overloads create the view tree from that layout and pass its root to bind. bind looks up seven
 * ids in a fixed order and either constructs the holder or throws, naming the first id it could
 * not find. The holder keeps only references to the views it was given and changes none of them.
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
 * Binding for the galtalor_crlv_tutorial_page2 layout; every field is a view found by id in that
 * layout, and a lookup that finds nothing makes bind throw instead of leaving the field null.
 */
public final class GaltalorCrlvTutorialPage2Binding implements ViewBinding {
  /**
   * Root of the layout exactly as handed to bind, cast to ConstraintLayout; getRoot returns this
   * same object.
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

  /**
   * Typed as plain View, as is the guideline below, so bind accepts any view class under these ids
   * and checks only that they exist.
   */
  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  @NonNull
  public final AppCompatImageView galtalorTutorialImageBackground;

  /**
   * Only bind calls this private constructor; it stores the references without checking them, so
   * the non-null promise on each field rests on the checks made there.
   */
  private GaltalorCrlvTutorialPage2Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and without attaching, so the caller has to add getRoot() to a
   * container itself.
   */
  @NonNull
  public static GaltalorCrlvTutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorCrlvTutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can shape the root's layout
    // params while the adding is left to the explicit addView below.
    View root = inflater.inflate(R.layout.galtalor_crlv_tutorial_page2, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a missing id throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Checks the ids in the order written and stops at the first one that findViewById returns null
   * for. If both the image view and the title text were missing, id would still hold
   * R.id.galtalorCrlvTutorialImageView at the break, and only that name would reach the message.
   */
  @NonNull
  public static GaltalorCrlvTutorialPage2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // A break leaves this block past its return, so the code after the block runs only when a view
    // is missing.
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

      id = R.id.galtalorTutorialImageBackground;
      AppCompatImageView galtalorTutorialImageBackground = rootView.findViewById(id);
      if (galtalorTutorialImageBackground == null) {
        break missingId;
      }

      // The cast comes after every lookup has passed, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not with the missing-view message.
      return new GaltalorCrlvTutorialPage2Binding((ConstraintLayout) rootView,
          galtalorCrlvTutorialDescriptionText, galtalorCrlvTutorialImageView,
          galtalorCrlvTutorialInstructionsLayout, galtalorCrlvTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline, galtalorTutorialImageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
