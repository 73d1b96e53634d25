/*
 * Binds the fragment_digital_document_select_doc layout: a ConstraintLayout root and six
 * descendants, a MaterialCardView, a RecyclerView, an ImageView, a LinearLayout and two TextViews.
 * Callers use one of the inflate overloads, or call bind on a root they already hold. bind looks
 * the views up in a fixed order and either returns an instance with every field non-null or
 * throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentDigitalDocumentSelectDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView customCardViewInformation;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager, so the caller must
   * do that.
   */
  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final ImageView imgCardViewInformation;

  @NonNull
  public final LinearLayout llCardViewInformation;

  @NonNull
  public final TextView txtCardViewInformation;

  @NonNull
  public final TextView txtTitleSelectDocument;

  private FragmentDigitalDocumentSelectDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView customCardViewInformation,
      @NonNull RecyclerView documentsRecyclerView, @NonNull ImageView imgCardViewInformation,
      @NonNull LinearLayout llCardViewInformation, @NonNull TextView txtCardViewInformation,
      @NonNull TextView txtTitleSelectDocument) {
    this.rootView = rootView;
    this.customCardViewInformation = customCardViewInformation;
    this.documentsRecyclerView = documentsRecyclerView;
    this.imgCardViewInformation = imgCardViewInformation;
    this.llCardViewInformation = llCardViewInformation;
    this.txtCardViewInformation = txtCardViewInformation;
    this.txtTitleSelectDocument = txtTitleSelectDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDocumentSelectDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no ViewGroup to be built for,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDocumentSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so bind gets the layout root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_digital_document_select_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDocumentSelectDocBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order, so if both ll_card_view_information and txt_title_select_document
    // are absent, the block breaks at ll_card_view_information and only that name appears in the
    // message.
    missingId: {
      id = R.id.custom_card_view_information;
      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      MaterialCardView customCardViewInformation = rootView.findViewById(id);
      if (customCardViewInformation == null) {
        break missingId;
      }

      id = R.id.documents_recycler_view;
      RecyclerView documentsRecyclerView = rootView.findViewById(id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_card_view_information;
      ImageView imgCardViewInformation = rootView.findViewById(id);
      if (imgCardViewInformation == null) {
        break missingId;
      }

      id = R.id.ll_card_view_information;
      LinearLayout llCardViewInformation = rootView.findViewById(id);
      if (llCardViewInformation == null) {
        break missingId;
      }

      id = R.id.txt_card_view_information;
      TextView txtCardViewInformation = rootView.findViewById(id);
      if (txtCardViewInformation == null) {
        break missingId;
      }

      id = R.id.txt_title_select_document;
      TextView txtTitleSelectDocument = rootView.findViewById(id);
      if (txtTitleSelectDocument == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; a root of another
      // class throws ClassCastException here.
      return new FragmentDigitalDocumentSelectDocBinding((ConstraintLayout) rootView,
          customCardViewInformation, documentsRecyclerView, imgCardViewInformation,
          llCardViewInformation, txtCardViewInformation, txtTitleSelectDocument);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
