/*
 * Binds the galtalor_activity_doc_selector layout to ten typed views: a toolbar, two option
 * containers with their check icons, an inner ConstraintLayout, a button, a plain view and two
 * Space views. inflate builds the tree and hands it to bind, which checks each id in a fixed order
 * and constructs the binding only when every one is present. The first missing id ends binding
 * with a NullPointerException carrying its resource name. The root itself must be a
 * ConstraintLayout.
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

import co.galtalor.sdk.presentation.flow.views.DocumentOptionView;
import co.galtalor.toolkit.R;

/**
 * Holds the views of the galtalor_activity_doc_selector layout, including the CNH and RG option
 * containers and their check icons.
 */
public final class GaltalorActivityDocSelectorBinding implements ViewBinding {
  /**
   * The same object passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView galtalorDocSelectorCnhCheckedIcon;

  /**
   * Typed as DocumentOptionView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DocumentOptionView galtalorDocSelectorCnhContainer;

  @NonNull
  public final ConstraintLayout galtalorDocSelectorContainer;

  @NonNull
  public final Button galtalorDocSelectorContinueButton;

  @NonNull
  public final View galtalorDocSelectorLine;

  @NonNull
  public final ImageView galtalorDocSelectorRgCheckedIcon;

  @NonNull
  public final DocumentOptionView galtalorDocSelectorRgContainer;

  /**
   * This is the androidx.appcompat Toolbar, so the view with this id must be of that type.
   */
  @NonNull
  public final Toolbar galtalorDocSelectorToolbar;

  /**
   * Although Space views only take part in layout, this one is bound like any other required view,
   * so removing it from the XML makes bind throw.
   */
  @NonNull
  public final Space imageGuide1;

  @NonNull
  public final Space imageGuide2;

  /**
   * Private; instances come only from bind, which has already rejected null for every argument.
   */
  private GaltalorActivityDocSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView galtalorDocSelectorCnhCheckedIcon,
      @NonNull DocumentOptionView galtalorDocSelectorCnhContainer,
      @NonNull ConstraintLayout galtalorDocSelectorContainer,
      @NonNull Button galtalorDocSelectorContinueButton, @NonNull View galtalorDocSelectorLine,
      @NonNull ImageView galtalorDocSelectorRgCheckedIcon,
      @NonNull DocumentOptionView galtalorDocSelectorRgContainer,
      @NonNull Toolbar galtalorDocSelectorToolbar, @NonNull Space imageGuide1,
      @NonNull Space imageGuide2) {
    this.rootView = rootView;
    this.galtalorDocSelectorCnhCheckedIcon = galtalorDocSelectorCnhCheckedIcon;
    this.galtalorDocSelectorCnhContainer = galtalorDocSelectorCnhContainer;
    this.galtalorDocSelectorContainer = galtalorDocSelectorContainer;
    this.galtalorDocSelectorContinueButton = galtalorDocSelectorContinueButton;
    this.galtalorDocSelectorLine = galtalorDocSelectorLine;
    this.galtalorDocSelectorRgCheckedIcon = galtalorDocSelectorRgCheckedIcon;
    this.galtalorDocSelectorRgContainer = galtalorDocSelectorRgContainer;
    this.galtalorDocSelectorToolbar = galtalorDocSelectorToolbar;
    this.imageGuide1 = imageGuide1;
    this.imageGuide2 = imageGuide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorActivityDocSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorActivityDocSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs inflation here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.galtalor_activity_doc_selector, parent, false);
    // A true attachToParent with a null parent throws from addView. The view is attached before
    // bind runs, so a later bind failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorActivityDocSelectorBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share this block. A break at any of them skips construction and carries the
    // current id to the error line.
    missingId: {
      // Order matters for error reporting. The Cnh check icon is tested first, so if it and the
      // toolbar are both absent, the message names galtalorDocSelectorCnhCheckedIcon.
      id = R.id.galtalorDocSelectorCnhCheckedIcon;
      ImageView galtalorDocSelectorCnhCheckedIcon = rootView.findViewById(id);
      if (galtalorDocSelectorCnhCheckedIcon == null) {
        break missingId;
      }

      id = R.id.galtalorDocSelectorCnhContainer;
      DocumentOptionView galtalorDocSelectorCnhContainer = rootView.findViewById(id);
      if (galtalorDocSelectorCnhContainer == null) {
        break missingId;
      }

      id = R.id.galtalorDocSelectorContainer;
      ConstraintLayout galtalorDocSelectorContainer = rootView.findViewById(id);
      if (galtalorDocSelectorContainer == null) {
        break missingId;
      }

      id = R.id.galtalorDocSelectorContinueButton;
      Button galtalorDocSelectorContinueButton = rootView.findViewById(id);
      if (galtalorDocSelectorContinueButton == null) {
        break missingId;
      }

      id = R.id.galtalorDocSelectorLine;
      View galtalorDocSelectorLine = rootView.findViewById(id);
      if (galtalorDocSelectorLine == null) {
        break missingId;
      }

      id = R.id.galtalorDocSelectorRgCheckedIcon;
      ImageView galtalorDocSelectorRgCheckedIcon = rootView.findViewById(id);
      if (galtalorDocSelectorRgCheckedIcon == null) {
        break missingId;
      }

      id = R.id.galtalorDocSelectorRgContainer;
      DocumentOptionView galtalorDocSelectorRgContainer = rootView.findViewById(id);
      if (galtalorDocSelectorRgContainer == null) {
        break missingId;
      }

      id = R.id.galtalorDocSelectorToolbar;
      Toolbar galtalorDocSelectorToolbar = rootView.findViewById(id);
      if (galtalorDocSelectorToolbar == null) {
        break missingId;
      }

      id = R.id.imageGuide1;
      Space imageGuide1 = rootView.findViewById(id);
      if (imageGuide1 == null) {
        break missingId;
      }

      // Last lookup. If only imageGuide2 is missing, nine views are found before the break, and
      // the message ends in ":id/imageGuide2".
      id = R.id.imageGuide2;
      Space imageGuide2 = rootView.findViewById(id);
      if (imageGuide2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout's top element is not a
      // ConstraintLayout, even after every lookup has succeeded.
      return new GaltalorActivityDocSelectorBinding((ConstraintLayout) rootView,
          galtalorDocSelectorCnhCheckedIcon, galtalorDocSelectorCnhContainer,
          galtalorDocSelectorContainer, galtalorDocSelectorContinueButton, galtalorDocSelectorLine,
          galtalorDocSelectorRgCheckedIcon, galtalorDocSelectorRgContainer, galtalorDocSelectorToolbar,
          imageGuide1, imageGuide2);
    }
    // getResourceName turns the numeric id into its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
