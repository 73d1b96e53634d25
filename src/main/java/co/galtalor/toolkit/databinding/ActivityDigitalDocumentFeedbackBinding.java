/*
 * Turns the feedback layout into typed fields: inflate builds the view tree and hands its root to
 * bind, which resolves each child by id and passes them all to the private constructor. bind looks
 * the views up one by one inside a labeled block, and the first lookup that returns null skips the
 * return and reaches the throw. The instance holds the views found at bind time and exposes the
 * root through getRoot, for example for setContentView.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Typed references to the views of R.layout.activity_digital_document_feedback. Every view is
 * required; a missing one makes bind throw instead of producing a partial binding.
 */
public final class ActivityDigitalDocumentFeedbackBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstBtnGaltalorFeedbackDigitalDocument;

  @NonNull
  public final Toolbar galtalorFeedbackToolbar;

  @NonNull
  public final ImageView galtalorIconPrimaryButton;

  @NonNull
  public final TextView galtalorTxtPrimaryButton;

  @NonNull
  public final ImageView imgFeedbackDigitalDocument;

  @NonNull
  public final Button secondBtnGaltalorFeedbackDigitalDocument;

  @NonNull
  public final TextView txtDescFeedbackDigitalDocument;

  @NonNull
  public final TextView txtTitleFeedbackDigitalDocument;

  private ActivityDigitalDocumentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstBtnGaltalorFeedbackDigitalDocument,
      @NonNull Toolbar galtalorFeedbackToolbar, @NonNull ImageView galtalorIconPrimaryButton,
      @NonNull TextView galtalorTxtPrimaryButton, @NonNull ImageView imgFeedbackDigitalDocument,
      @NonNull Button secondBtnGaltalorFeedbackDigitalDocument,
      @NonNull TextView txtDescFeedbackDigitalDocument,
      @NonNull TextView txtTitleFeedbackDigitalDocument) {
    this.rootView = rootView;
    this.firstBtnGaltalorFeedbackDigitalDocument = firstBtnGaltalorFeedbackDigitalDocument;
    this.galtalorFeedbackToolbar = galtalorFeedbackToolbar;
    this.galtalorIconPrimaryButton = galtalorIconPrimaryButton;
    this.galtalorTxtPrimaryButton = galtalorTxtPrimaryButton;
    this.imgFeedbackDigitalDocument = imgFeedbackDigitalDocument;
    this.secondBtnGaltalorFeedbackDigitalDocument = secondBtnGaltalorFeedbackDigitalDocument;
    this.txtDescFeedbackDigitalDocument = txtDescFeedbackDigitalDocument;
    this.txtTitleFeedbackDigitalDocument = txtTitleFeedbackDigitalDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalDocumentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to; the caller adds the root itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalDocumentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply the root's layout
    // params, and attaching is done by hand. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_digital_document_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalDocumentFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every break leaves this block before the return, so control reaches the throw below only
    // when a lookup failed.
    missingId: {
      id = R.id.first_btn_galtalor_feedback_digital_document;
      LinearLayout firstBtnGaltalorFeedbackDigitalDocument = rootView.findViewById(id);
      if (firstBtnGaltalorFeedbackDigitalDocument == null) {
        break missingId;
      }

      id = R.id.galtalor_feedback_toolbar;
      Toolbar galtalorFeedbackToolbar = rootView.findViewById(id);
      if (galtalorFeedbackToolbar == null) {
        break missingId;
      }

      id = R.id.galtalor_icon_primary_button;
      ImageView galtalorIconPrimaryButton = rootView.findViewById(id);
      if (galtalorIconPrimaryButton == null) {
        break missingId;
      }

      id = R.id.galtalor_txt_primary_button;
      TextView galtalorTxtPrimaryButton = rootView.findViewById(id);
      if (galtalorTxtPrimaryButton == null) {
        break missingId;
      }

      id = R.id.img_feedback_digital_document;
      ImageView imgFeedbackDigitalDocument = rootView.findViewById(id);
      if (imgFeedbackDigitalDocument == null) {
        break missingId;
      }

      id = R.id.second_btn_galtalor_feedback_digital_document;
      Button secondBtnGaltalorFeedbackDigitalDocument = rootView.findViewById(id);
      if (secondBtnGaltalorFeedbackDigitalDocument == null) {
        break missingId;
      }

      id = R.id.txt_desc_feedback_digital_document;
      TextView txtDescFeedbackDigitalDocument = rootView.findViewById(id);
      if (txtDescFeedbackDigitalDocument == null) {
        break missingId;
      }

      id = R.id.txt_title_feedback_digital_document;
      TextView txtTitleFeedbackDigitalDocument = rootView.findViewById(id);
      if (txtTitleFeedbackDigitalDocument == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityDigitalDocumentFeedbackBinding((ConstraintLayout) rootView,
          firstBtnGaltalorFeedbackDigitalDocument, galtalorFeedbackToolbar,
          galtalorIconPrimaryButton, galtalorTxtPrimaryButton, imgFeedbackDigitalDocument,
          secondBtnGaltalorFeedbackDigitalDocument, txtDescFeedbackDigitalDocument,
          txtTitleFeedbackDigitalDocument);
    }
    // getResourceName gives the id's full package:type/entry name, so a missing toolbar yields a
    // message ending in galtalor_feedback_toolbar. When several views are missing, only the first
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
