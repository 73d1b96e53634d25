/*
 * Binds the fragment_upload_digital_document_verification layout to a PdfCustomView, a button and
 * a text view held in final fields. Either inflate overload passes the inflated root to bind. bind
 * requires all three ids under a ConstraintLayout root and otherwise throws a NullPointerException
 * naming the first one not found.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.design_system.components.PdfCustomView;
import co.galtalor.toolkit.R;

public final class FragmentUploadDigitalDocumentVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PdfCustomView customPdfViewer;

  @NonNull
  public final Button galtalorCheckUploadCnhButton;

  @NonNull
  public final TextView galtalorVerificationDocument;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private FragmentUploadDigitalDocumentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdfCustomView customPdfViewer, @NonNull Button galtalorCheckUploadCnhButton,
      @NonNull TextView galtalorVerificationDocument) {
    this.rootView = rootView;
    this.customPdfViewer = customPdfViewer;
    this.galtalorCheckUploadCnhButton = galtalorCheckUploadCnhButton;
    this.galtalorVerificationDocument = galtalorVerificationDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDigitalDocumentVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDigitalDocumentVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because the explicit addView below
    // does the attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_upload_digital_document_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDigitalDocumentVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go custom_pdf_viewer, then galtalor_check_upload_cnh_button, then
    // galtalor_verification_document. If the viewer and the text view are both missing, only
    // custom_pdf_viewer is reported.
    missingId: {
      id = R.id.custom_pdf_viewer;
      PdfCustomView customPdfViewer = rootView.findViewById(id);
      if (customPdfViewer == null) {
        break missingId;
      }

      id = R.id.galtalor_check_upload_cnh_button;
      Button galtalorCheckUploadCnhButton = rootView.findViewById(id);
      if (galtalorCheckUploadCnhButton == null) {
        break missingId;
      }

      id = R.id.galtalor_verification_document;
      TextView galtalorVerificationDocument = rootView.findViewById(id);
      if (galtalorVerificationDocument == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new FragmentUploadDigitalDocumentVerificationBinding((ConstraintLayout) rootView,
          customPdfViewer, galtalorCheckUploadCnhButton, galtalorVerificationDocument);
    }
    // id still holds the failed lookup, so the message names exactly that view, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
