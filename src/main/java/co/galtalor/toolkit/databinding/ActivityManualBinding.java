/*
 * Binds the views of R.layout.activity_manual to typed final fields, so callers do not repeat
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every lookup succeeds.
 * The root must be a LinearLayout, and it fills both rootView and mainLayout, so getRoot() and
 * mainLayout return the same object. A returned binding never holds a null field, because the
 * private constructor is reached only after every check has passed.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import co.galtalor.sdk.presentation.document.camera.views.DocumentCaptureOverlay;
import co.galtalor.toolkit.R;

import com.otaliastudios.cameraview.CameraView;

public final class ActivityManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout galtalorCameraContainer;

  @NonNull
  public final FrameLayout galtalorContainer;

  @NonNull
  public final DocumentCaptureOverlay galtalorDocumentOverlay;

  @NonNull
  public final CameraView galtalorManualDocument;

  @NonNull
  public final ImageView galtalorObturador;

  @NonNull
  public final TextView galtalorObturadorTip;

  @NonNull
  public final Toolbar galtalorValidationToolbar;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivityManualBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout galtalorCameraContainer, @NonNull FrameLayout galtalorContainer,
      @NonNull DocumentCaptureOverlay galtalorDocumentOverlay,
      @NonNull CameraView galtalorManualDocument, @NonNull ImageView galtalorObturador,
      @NonNull TextView galtalorObturadorTip, @NonNull Toolbar galtalorValidationToolbar,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.galtalorCameraContainer = galtalorCameraContainer;
    this.galtalorContainer = galtalorContainer;
    this.galtalorDocumentOverlay = galtalorDocumentOverlay;
    this.galtalorManualDocument = galtalorManualDocument;
    this.galtalorObturador = galtalorObturador;
    this.galtalorObturadorTip = galtalorObturadorTip;
    this.galtalorValidationToolbar = galtalorValidationToolbar;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not resolve the layout_ attributes of the XML root
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attach is
    // always false here, and the addView below does the attaching when asked. A true
    // attachToParent with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not the parent, is bound, even when it has been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityManualBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one reached
      // is named in the error.
      id = R.id.galtalorCameraContainer;
      LinearLayout galtalorCameraContainer = rootView.findViewById(id);
      if (galtalorCameraContainer == null) {
        break missingId;
      }

      id = R.id.galtalorContainer;
      FrameLayout galtalorContainer = rootView.findViewById(id);
      if (galtalorContainer == null) {
        break missingId;
      }

      id = R.id.galtalorDocumentOverlay;
      DocumentCaptureOverlay galtalorDocumentOverlay = rootView.findViewById(id);
      if (galtalorDocumentOverlay == null) {
        break missingId;
      }

      id = R.id.galtalorManualDocument;
      CameraView galtalorManualDocument = rootView.findViewById(id);
      if (galtalorManualDocument == null) {
        break missingId;
      }

      id = R.id.galtalorObturador;
      ImageView galtalorObturador = rootView.findViewById(id);
      if (galtalorObturador == null) {
        break missingId;
      }

      id = R.id.galtalorObturadorTip;
      TextView galtalorObturadorTip = rootView.findViewById(id);
      if (galtalorObturadorTip == null) {
        break missingId;
      }

      id = R.id.galtalorValidationToolbar;
      Toolbar galtalorValidationToolbar = rootView.findViewById(id);
      if (galtalorValidationToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout; the constructor call
      // below repeats the same cast.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ActivityManualBinding((LinearLayout) rootView, galtalorCameraContainer,
          galtalorContainer, galtalorDocumentOverlay, galtalorManualDocument, galtalorObturador,
          galtalorObturadorTip, galtalorValidationToolbar, mainLayout);
    }
    // getResourceName turns the int id into its full resource name for a readable message. For
    // example, if galtalorObturadorTip is absent while the five views looked up before it exist,
    // id still holds R.id.galtalorObturadorTip, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
