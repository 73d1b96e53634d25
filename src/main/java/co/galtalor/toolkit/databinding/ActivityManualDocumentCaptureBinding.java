/*
 * Builds a typed binding over R.layout.activity_manual_document_capture. inflate creates the tree
 * without attaching it, adds it to the parent itself when asked, and then passes it to bind. bind
 * resolves each required view by id, and the first missing one aborts with a NullPointerException
 * that names that id. The root must be a LinearLayout and is shared by rootView and mainLayout.
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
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

/**
 * Typed references to the views of R.layout.activity_manual_document_capture. The field set
 * mirrors ActivityManualBinding, except that the camera is looked up as
 * galtalorManualDocumentCamera.
 */
public final class ActivityManualDocumentCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout galtalorCameraContainer;

  @NonNull
  public final FrameLayout galtalorContainer;

  @NonNull
  public final DocumentCaptureOverlay galtalorDocumentOverlay;

  /**
   * Filled from R.id.galtalorManualDocumentCamera, so the inflated layout must hold a CameraView
   * under that id.
   */
  @NonNull
  public final CameraView galtalorManualDocumentCamera;

  @NonNull
  public final ImageView galtalorObturador;

  @NonNull
  public final TextView galtalorObturadorTip;

  @NonNull
  public final Toolbar galtalorValidationToolbar;

  /**
   * Assigned the root itself rather than a looked-up child, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Reached only from bind, after every view has been found, which keeps every field non-null.
   */
  private ActivityManualDocumentCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout galtalorCameraContainer, @NonNull FrameLayout galtalorContainer,
      @NonNull DocumentCaptureOverlay galtalorDocumentOverlay,
      @NonNull CameraView galtalorManualDocumentCamera, @NonNull ImageView galtalorObturador,
      @NonNull TextView galtalorObturadorTip, @NonNull Toolbar galtalorValidationToolbar,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.galtalorCameraContainer = galtalorCameraContainer;
    this.galtalorContainer = galtalorContainer;
    this.galtalorDocumentOverlay = galtalorDocumentOverlay;
    this.galtalorManualDocumentCamera = galtalorManualDocumentCamera;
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
  public static ActivityManualDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout params; with attachToParent true,
    // the parent must be non-null, or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_manual_document_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityManualDocumentCaptureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The checks run top to bottom, so only the first missing view in this order is reported,
      // even if later ones are missing too.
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

      id = R.id.galtalorManualDocumentCamera;
      // This id differs from the one used by ActivityManualBinding. A layout that declares only
      // galtalorManualDocument fails here.
      CameraView galtalorManualDocumentCamera = rootView.findViewById(id);
      // A null here leaves id set to the camera id, so the error names
      // galtalorManualDocumentCamera.
      if (galtalorManualDocumentCamera == null) {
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

      // A root that is not a LinearLayout fails with ClassCastException here, after all the id
      // lookups have passed.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ActivityManualDocumentCaptureBinding((LinearLayout) rootView,
          galtalorCameraContainer, galtalorContainer, galtalorDocumentOverlay,
          galtalorManualDocumentCamera, galtalorObturador, galtalorObturadorTip, galtalorValidationToolbar,
          mainLayout);
    }
    // getResourceName maps the int id to its full resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
