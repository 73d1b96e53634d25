/*
 * Binds the fragment_digital_document_select_upload layout: a ConstraintLayout root, two
 * CardCustomView children and a TextView. Both inflate overloads end in bind, which looks the
 * three ids up in order and builds an instance only if all are found. The fields are final and set
 * once, so they stay tied to the views found at bind time.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.design_system.components.CardCustomView;
import co.galtalor.toolkit.R;

public final class FragmentDigitalDocumentSelectUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both cards share the CardCustomView type and bind tells them apart only by id, so swapping the
   * two ids in the layout would silently swap these fields.
   */
  @NonNull
  public final CardCustomView cardViewDocumentCapture;

  @NonNull
  public final CardCustomView cardViewDocumentUpload;

  @NonNull
  public final TextView txtTitleSelectUploadDocument;

  private FragmentDigitalDocumentSelectUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardCustomView cardViewDocumentCapture,
      @NonNull CardCustomView cardViewDocumentUpload,
      @NonNull TextView txtTitleSelectUploadDocument) {
    this.rootView = rootView;
    this.cardViewDocumentCapture = cardViewDocumentCapture;
    this.cardViewDocumentUpload = cardViewDocumentUpload;
    this.txtTitleSelectUploadDocument = txtTitleSelectUploadDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDocumentSelectUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters built from a parent, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDocumentSelectUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so bind receives the layout root; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_digital_document_select_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDocumentSelectUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The capture card is checked first, then the upload card, then the title; if the upload card
    // and the title are both missing, only card_view_document_upload is named.
    missingId: {
      id = R.id.card_view_document_capture;
      CardCustomView cardViewDocumentCapture = rootView.findViewById(id);
      if (cardViewDocumentCapture == null) {
        break missingId;
      }

      id = R.id.card_view_document_upload;
      CardCustomView cardViewDocumentUpload = rootView.findViewById(id);
      if (cardViewDocumentUpload == null) {
        break missingId;
      }

      id = R.id.txt_title_select_upload_document;
      TextView txtTitleSelectUploadDocument = rootView.findViewById(id);
      if (txtTitleSelectUploadDocument == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every lookup, so a missing view is reported before a
      // wrong root class could throw ClassCastException.
      return new FragmentDigitalDocumentSelectUploadBinding((ConstraintLayout) rootView,
          cardViewDocumentCapture, cardViewDocumentUpload, txtTitleSelectUploadDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
