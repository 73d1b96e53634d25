/*
 * Holds references to the views of the galtalor_activity_liveness_preview layout. inflate builds
 * the tree and passes its root to bind, which resolves nine required child IDs in a fixed order
 * and builds the binding only if every one is found. Unlike the other fields, captureLayout is not
 * looked up: it is the root itself, so it and getRoot return the same object.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class GaltalorActivityLivenessPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backgroundCardView;

  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final Button galtalorLivenessAcceptButton;

  @NonNull
  public final LinearLayout galtalorLivenessButtonContainer;

  @NonNull
  public final Button galtalorLivenessCancelButton;

  @NonNull
  public final ImageView galtalorLivenessCapture;

  @NonNull
  public final LinearLayout galtalorLivenessLinearLayout;

  @NonNull
  public final Toolbar livenessToolbar;

  @NonNull
  public final TextView messageQualityCapture;

  @NonNull
  public final AppCompatTextView validationLivenessToolbarTitle;

  /**
   * rootView and captureLayout receive the same instance from bind, so changes made through either
   * field affect the single root layout.
   */
  private GaltalorActivityLivenessPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backgroundCardView, @NonNull ConstraintLayout captureLayout,
      @NonNull Button galtalorLivenessAcceptButton,
      @NonNull LinearLayout galtalorLivenessButtonContainer,
      @NonNull Button galtalorLivenessCancelButton, @NonNull ImageView galtalorLivenessCapture,
      @NonNull LinearLayout galtalorLivenessLinearLayout, @NonNull Toolbar livenessToolbar,
      @NonNull TextView messageQualityCapture,
      @NonNull AppCompatTextView validationLivenessToolbarTitle) {
    this.rootView = rootView;
    this.backgroundCardView = backgroundCardView;
    this.captureLayout = captureLayout;
    this.galtalorLivenessAcceptButton = galtalorLivenessAcceptButton;
    this.galtalorLivenessButtonContainer = galtalorLivenessButtonContainer;
    this.galtalorLivenessCancelButton = galtalorLivenessCancelButton;
    this.galtalorLivenessCapture = galtalorLivenessCapture;
    this.galtalorLivenessLinearLayout = galtalorLivenessLinearLayout;
    this.livenessToolbar = livenessToolbar;
    this.messageQualityCapture = messageQualityCapture;
    this.validationLivenessToolbarTitle = validationLivenessToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorActivityLivenessPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root manually, so the binding wraps the layout
   * root, not the parent. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static GaltalorActivityLivenessPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtalor_activity_liveness_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorActivityLivenessPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break occurs it names the view that came
      // back null.
      id = R.id.backgroundCardView;
      CardView backgroundCardView = rootView.findViewById(id);
      if (backgroundCardView == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup and no null check, because rootView is
      // non-null. The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      // id is not updated here, which is harmless because no break can follow before the next
      // reassignment.
      ConstraintLayout captureLayout = (ConstraintLayout) rootView;

      id = R.id.galtalorLivenessAcceptButton;
      Button galtalorLivenessAcceptButton = rootView.findViewById(id);
      if (galtalorLivenessAcceptButton == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessButtonContainer;
      LinearLayout galtalorLivenessButtonContainer = rootView.findViewById(id);
      if (galtalorLivenessButtonContainer == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessCancelButton;
      Button galtalorLivenessCancelButton = rootView.findViewById(id);
      if (galtalorLivenessCancelButton == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessCapture;
      ImageView galtalorLivenessCapture = rootView.findViewById(id);
      if (galtalorLivenessCapture == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessLinearLayout;
      LinearLayout galtalorLivenessLinearLayout = rootView.findViewById(id);
      if (galtalorLivenessLinearLayout == null) {
        break missingId;
      }

      id = R.id.livenessToolbar;
      Toolbar livenessToolbar = rootView.findViewById(id);
      if (livenessToolbar == null) {
        break missingId;
      }

      id = R.id.messageQualityCapture;
      TextView messageQualityCapture = rootView.findViewById(id);
      if (messageQualityCapture == null) {
        break missingId;
      }

      id = R.id.validationLivenessToolbarTitle;
      AppCompatTextView validationLivenessToolbarTitle = rootView.findViewById(id);
      if (validationLivenessToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast a second time here for the
      // private rootView field.
      return new GaltalorActivityLivenessPreviewBinding((ConstraintLayout) rootView,
          backgroundCardView, captureLayout, galtalorLivenessAcceptButton,
          galtalorLivenessButtonContainer, galtalorLivenessCancelButton, galtalorLivenessCapture,
          galtalorLivenessLinearLayout, livenessToolbar, messageQualityCapture,
          validationLivenessToolbarTitle);
    }
    // Converts the ID recorded at the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view aborts with NullPointerException, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
