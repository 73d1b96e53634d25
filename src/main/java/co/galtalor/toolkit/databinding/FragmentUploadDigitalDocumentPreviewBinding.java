/*
 * Binds the fragment_upload_digital_document_preview layout, whose root must be a
 * ConstraintLayout, to its single required PdfCustomView. Both inflate overloads lead to bind,
 * which either finds pdf_custom_view under the root or throws a NullPointerException naming that
 * id.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.design_system.components.PdfCustomView;
import co.galtalor.toolkit.R;

public final class FragmentUploadDigitalDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PdfCustomView pdfCustomView;

  /**
   * Reached only from bind, once pdfCustomView is known to be non-null.
   */
  private FragmentUploadDigitalDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdfCustomView pdfCustomView) {
    this.rootView = rootView;
    this.pdfCustomView = pdfCustomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDigitalDocumentPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDigitalDocumentPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_digital_document_preview, parent, false);
    // The root is added to parent before bind runs. A null parent with attachToParent true throws
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDigitalDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdf_custom_view;
      PdfCustomView pdfCustomView = rootView.findViewById(id);
      if (pdfCustomView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentUploadDigitalDocumentPreviewBinding((ConstraintLayout) rootView,
          pdfCustomView);
    }
    // With only one lookup, the only id this can name is pdf_custom_view, so the message ends in
    // ":id/pdf_custom_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
