/*
 * Binds pdf_preview_not_available, which holds a MaterialCardView, an ImageView, a LinearLayout
 * and two TextViews under a ConstraintLayout root. The inflate overloads inflate that layout and
 * give its root to bind. bind finds the five children by id in field order. It either returns a
 * binding or throws, naming the first id it could not find. No state is kept beyond these final
 * view references.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads, and each
 * field has passed a null check.
 */
public final class PdfPreviewNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewPdfPreviewNotAvailable;

  @NonNull
  public final ImageView imgPdfPreviewNotAvailable;

  @NonNull
  public final LinearLayout llPdfPreviewNotAvailable;

  @NonNull
  public final TextView txtPdfPreviewNotAvailableName;

  @NonNull
  public final TextView txtTitlePdfPreviewNotAvailable;

  private PdfPreviewNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewPdfPreviewNotAvailable,
      @NonNull ImageView imgPdfPreviewNotAvailable, @NonNull LinearLayout llPdfPreviewNotAvailable,
      @NonNull TextView txtPdfPreviewNotAvailableName,
      @NonNull TextView txtTitlePdfPreviewNotAvailable) {
    this.rootView = rootView;
    this.cardViewPdfPreviewNotAvailable = cardViewPdfPreviewNotAvailable;
    this.imgPdfPreviewNotAvailable = imgPdfPreviewNotAvailable;
    this.llPdfPreviewNotAvailable = llPdfPreviewNotAvailable;
    this.txtPdfPreviewNotAvailableName = txtPdfPreviewNotAvailableName;
    this.txtTitlePdfPreviewNotAvailable = txtTitlePdfPreviewNotAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPreviewNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPreviewNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes layout params. addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_preview_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPreviewNotAvailableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is looked up first, so it is the one named when bind is handed a view from
      // another layout.
      id = R.id.card_view_pdf_preview_not_available;
      MaterialCardView cardViewPdfPreviewNotAvailable = rootView.findViewById(id);
      if (cardViewPdfPreviewNotAvailable == null) {
        break missingId;
      }

      id = R.id.img_pdf_preview_not_available;
      ImageView imgPdfPreviewNotAvailable = rootView.findViewById(id);
      if (imgPdfPreviewNotAvailable == null) {
        break missingId;
      }

      id = R.id.ll_pdf_preview_not_available;
      LinearLayout llPdfPreviewNotAvailable = rootView.findViewById(id);
      if (llPdfPreviewNotAvailable == null) {
        break missingId;
      }

      id = R.id.txt_pdf_preview_not_available_name;
      TextView txtPdfPreviewNotAvailableName = rootView.findViewById(id);
      if (txtPdfPreviewNotAvailableName == null) {
        break missingId;
      }

      id = R.id.txt_title_pdf_preview_not_available;
      TextView txtTitlePdfPreviewNotAvailable = rootView.findViewById(id);
      if (txtTitlePdfPreviewNotAvailable == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds and needs the root to be a
      // ConstraintLayout.
      return new PdfPreviewNotAvailableBinding((ConstraintLayout) rootView,
          cardViewPdfPreviewNotAvailable, imgPdfPreviewNotAvailable, llPdfPreviewNotAvailable,
          txtPdfPreviewNotAvailableName, txtTitlePdfPreviewNotAvailable);
    }
    // Example: the card, image, LinearLayout and name text are found, but the title text is not.
    // id is left at R.id.txt_title_pdf_preview_not_available, the last lookup, so the message ends
    // in id/txt_title_pdf_preview_not_available.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
