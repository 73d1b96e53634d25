/*
 * Binds the doc_capture_emulate_activity layout: a ConstraintLayout root, also exposed as
 * mainLayout, plus four looked-up children, a DocumentCaptureOverlay, a Toolbar, an
 * AppCompatImageView and a QualityChecksBarView. Both inflate overloads funnel into bind, which
 * either returns an instance with every field set or throws. The private constructor sets each
 * final field once from the views bind found.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.sdk.presentation.document.camera.views.DocumentCaptureOverlay;
import co.galtalor.sdk.presentation.document.camera.views.QualityChecksBarView;
import co.galtalor.toolkit.R;

public final class DocCaptureEmulateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DocumentCaptureOverlay documentCaptureOverlay;

  @NonNull
  public final Toolbar galtalorValidationToolbar;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView previewImageCapture;

  @NonNull
  public final QualityChecksBarView qualityChecksBarView;

  private DocCaptureEmulateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DocumentCaptureOverlay documentCaptureOverlay,
      @NonNull Toolbar galtalorValidationToolbar, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatImageView previewImageCapture,
      @NonNull QualityChecksBarView qualityChecksBarView) {
    this.rootView = rootView;
    this.documentCaptureOverlay = documentCaptureOverlay;
    this.galtalorValidationToolbar = galtalorValidationToolbar;
    this.mainLayout = mainLayout;
    this.previewImageCapture = previewImageCapture;
    this.qualityChecksBarView = qualityChecksBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocCaptureEmulateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocCaptureEmulateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind receives the layout root; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.doc_capture_emulate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocCaptureEmulateActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.document_capture_overlay;
      DocumentCaptureOverlay documentCaptureOverlay = rootView.findViewById(id);
      if (documentCaptureOverlay == null) {
        break missingId;
      }

      id = R.id.galtalorValidationToolbar;
      Toolbar galtalorValidationToolbar = rootView.findViewById(id);
      if (galtalorValidationToolbar == null) {
        break missingId;
      }

      // This cast sits between lookups: with a wrong root class, ClassCastException is thrown
      // after the overlay and toolbar are found but before previewImageCapture and
      // quality_checks_bar_view are checked, so a later missing view would go unreported.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.previewImageCapture;
      AppCompatImageView previewImageCapture = rootView.findViewById(id);
      if (previewImageCapture == null) {
        break missingId;
      }

      id = R.id.quality_checks_bar_view;
      QualityChecksBarView qualityChecksBarView = rootView.findViewById(id);
      if (qualityChecksBarView == null) {
        break missingId;
      }

      return new DocCaptureEmulateActivityBinding((ConstraintLayout) rootView,
          documentCaptureOverlay, galtalorValidationToolbar, mainLayout, previewImageCapture,
          qualityChecksBarView);
    }
    // id still holds whichever lookup failed, e.g. R.id.previewImageCapture when only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
