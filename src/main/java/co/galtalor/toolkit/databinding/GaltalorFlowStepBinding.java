/*
 * Wraps the galtalor_flow_step layout, whose root is a ConstraintLayout holding an icon, a spacer
 * image and a text view. inflate builds the layout and hands its root to bind. bind casts the
 * root, finds the three children by id, and throws a NullPointerException naming the first child
 * it cannot find.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds the views of the galtalor_flow_step layout; the container and the root are one and the same
 * view.
 */
public final class GaltalorFlowStepBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as galtalorFlowStepContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout galtalorFlowStepContainer;

  @NonNull
  public final AppCompatImageView galtalorFlowStepIcon;

  @NonNull
  public final ImageView galtalorFlowStepSpacer;

  @NonNull
  public final TextView galtalorFlowStepText;

  /**
   * Reached only from bind, once all three children have been found.
   */
  private GaltalorFlowStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galtalorFlowStepContainer,
      @NonNull AppCompatImageView galtalorFlowStepIcon, @NonNull ImageView galtalorFlowStepSpacer,
      @NonNull TextView galtalorFlowStepText) {
    this.rootView = rootView;
    this.galtalorFlowStepContainer = galtalorFlowStepContainer;
    this.galtalorFlowStepIcon = galtalorFlowStepIcon;
    this.galtalorFlowStepSpacer = galtalorFlowStepSpacer;
    this.galtalorFlowStepText = galtalorFlowStepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorFlowStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorFlowStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the result is the step's own root; the
    // caller's flag is applied by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.galtalor_flow_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorFlowStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout galtalorFlowStepContainer = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants, so the icon may sit at any depth under
      // the container.
      id = R.id.galtalorFlowStepIcon;
      AppCompatImageView galtalorFlowStepIcon = rootView.findViewById(id);
      if (galtalorFlowStepIcon == null) {
        break missingId;
      }

      id = R.id.galtalorFlowStepSpacer;
      ImageView galtalorFlowStepSpacer = rootView.findViewById(id);
      if (galtalorFlowStepSpacer == null) {
        break missingId;
      }

      id = R.id.galtalorFlowStepText;
      TextView galtalorFlowStepText = rootView.findViewById(id);
      if (galtalorFlowStepText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container, so both fields refer to one
      // view.
      return new GaltalorFlowStepBinding((ConstraintLayout) rootView, galtalorFlowStepContainer,
          galtalorFlowStepIcon, galtalorFlowStepSpacer, galtalorFlowStepText);
    }
    // If only the text view is missing, id is R.id.galtalorFlowStepText here, and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
