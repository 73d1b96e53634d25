/*
 * Holds references to the views of the galtalor_activity_side_doc_selector layout, including two
 * DocumentSideOptionView instances from the SDK's flow views. inflate builds the tree and passes
 * the root to bind, which resolves nine child IDs in order and builds the binding only when all of
 * them exist. The first missing ID is reported through NullPointerException, and getRoot returns
 * the ConstraintLayout root that bind received.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.sdk.presentation.flow.views.DocumentSideOptionView;
import co.galtalor.toolkit.R;

public final class GaltalorActivitySideDocSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView galtalorSideDocSelectorBackCheckedIcon;

  @NonNull
  public final DocumentSideOptionView galtalorSideDocSelectorBackContainer;

  @NonNull
  public final Button galtalorSideDocSelectorContinueButton;

  @NonNull
  public final ImageView galtalorSideDocSelectorFrontCheckedIcon;

  @NonNull
  public final DocumentSideOptionView galtalorSideDocSelectorFrontContainer;

  @NonNull
  public final ImageView galtalorSideSelectorLine;

  @NonNull
  public final Toolbar galtalorSideSelectorToolbar;

  @NonNull
  public final Space imageGuide1;

  @NonNull
  public final Space imageGuide2;

  /**
   * Private and unchecked, so every instance comes from bind, after each argument was confirmed
   * non-null.
   */
  private GaltalorActivitySideDocSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView galtalorSideDocSelectorBackCheckedIcon,
      @NonNull DocumentSideOptionView galtalorSideDocSelectorBackContainer,
      @NonNull Button galtalorSideDocSelectorContinueButton,
      @NonNull ImageView galtalorSideDocSelectorFrontCheckedIcon,
      @NonNull DocumentSideOptionView galtalorSideDocSelectorFrontContainer,
      @NonNull ImageView galtalorSideSelectorLine, @NonNull Toolbar galtalorSideSelectorToolbar,
      @NonNull Space imageGuide1, @NonNull Space imageGuide2) {
    this.rootView = rootView;
    this.galtalorSideDocSelectorBackCheckedIcon = galtalorSideDocSelectorBackCheckedIcon;
    this.galtalorSideDocSelectorBackContainer = galtalorSideDocSelectorBackContainer;
    this.galtalorSideDocSelectorContinueButton = galtalorSideDocSelectorContinueButton;
    this.galtalorSideDocSelectorFrontCheckedIcon = galtalorSideDocSelectorFrontCheckedIcon;
    this.galtalorSideDocSelectorFrontContainer = galtalorSideDocSelectorFrontContainer;
    this.galtalorSideSelectorLine = galtalorSideSelectorLine;
    this.galtalorSideSelectorToolbar = galtalorSideSelectorToolbar;
    this.imageGuide1 = imageGuide1;
    this.imageGuide2 = imageGuide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorActivitySideDocSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards when asked, so the binding
   * always wraps the layout root. A true flag with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static GaltalorActivitySideDocSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtalor_activity_side_doc_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorActivitySideDocSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at any break it names exactly the view that was
      // not found.
      id = R.id.galtalorSideDocSelectorBackCheckedIcon;
      ImageView galtalorSideDocSelectorBackCheckedIcon = rootView.findViewById(id);
      if (galtalorSideDocSelectorBackCheckedIcon == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocSelectorBackContainer;
      // The generic findViewById casts to DocumentSideOptionView on assignment, so a view with
      // this ID but a different class throws ClassCastException instead of taking the missing-view
      // path.
      DocumentSideOptionView galtalorSideDocSelectorBackContainer = rootView.findViewById(id);
      if (galtalorSideDocSelectorBackContainer == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocSelectorContinueButton;
      Button galtalorSideDocSelectorContinueButton = rootView.findViewById(id);
      if (galtalorSideDocSelectorContinueButton == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocSelectorFrontCheckedIcon;
      ImageView galtalorSideDocSelectorFrontCheckedIcon = rootView.findViewById(id);
      if (galtalorSideDocSelectorFrontCheckedIcon == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocSelectorFrontContainer;
      DocumentSideOptionView galtalorSideDocSelectorFrontContainer = rootView.findViewById(id);
      if (galtalorSideDocSelectorFrontContainer == null) {
        break missingId;
      }

      id = R.id.galtalorSideSelectorLine;
      ImageView galtalorSideSelectorLine = rootView.findViewById(id);
      if (galtalorSideSelectorLine == null) {
        break missingId;
      }

      id = R.id.galtalorSideSelectorToolbar;
      Toolbar galtalorSideSelectorToolbar = rootView.findViewById(id);
      if (galtalorSideSelectorToolbar == null) {
        break missingId;
      }

      // The two Space views are required like the rest, so removing either from the layout makes
      // bind fail even though they display nothing.
      id = R.id.imageGuide1;
      Space imageGuide1 = rootView.findViewById(id);
      if (imageGuide1 == null) {
        break missingId;
      }

      id = R.id.imageGuide2;
      Space imageGuide2 = rootView.findViewById(id);
      if (imageGuide2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new GaltalorActivitySideDocSelectorBinding((ConstraintLayout) rootView,
          galtalorSideDocSelectorBackCheckedIcon, galtalorSideDocSelectorBackContainer,
          galtalorSideDocSelectorContinueButton, galtalorSideDocSelectorFrontCheckedIcon,
          galtalorSideDocSelectorFrontContainer, galtalorSideSelectorLine, galtalorSideSelectorToolbar,
          imageGuide1, imageGuide2);
    }
    // Turns the numeric ID left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
