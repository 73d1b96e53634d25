/*
 * Binds item_card_view_digital_documents, whose ConstraintLayout root holds a MaterialCardView, an
 * ImageView, two LinearLayouts and two TextViews. The inflate overloads inflate that layout and
 * pass its root to bind. bind finds each child by its snake_case id in field order and throws,
 * naming the first one missing. A binding holds only the references it was built with. Calling
 * bind twice on the same tree gives two bindings whose fields point at the same views.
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
 * Every public field is final and set once in the private constructor from non-null lookups, so
 * the references stay fixed for the life of the binding.
 */
public final class ItemCardViewDigitalDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView customCardViewDigitalDocument;

  @NonNull
  public final ImageView imgCardViewDigitalDocument;

  @NonNull
  public final LinearLayout llCardViewDigitalDocument;

  @NonNull
  public final LinearLayout llPendingOrCompleted;

  @NonNull
  public final TextView txtCardViewDigitalDocument;

  @NonNull
  public final TextView txtPendingOrCompleted;

  private ItemCardViewDigitalDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView customCardViewDigitalDocument,
      @NonNull ImageView imgCardViewDigitalDocument,
      @NonNull LinearLayout llCardViewDigitalDocument,
      @NonNull LinearLayout llPendingOrCompleted,
      @NonNull TextView txtCardViewDigitalDocument, @NonNull TextView txtPendingOrCompleted) {
    this.rootView = rootView;
    this.customCardViewDigitalDocument = customCardViewDigitalDocument;
    this.imgCardViewDigitalDocument = imgCardViewDigitalDocument;
    this.llCardViewDigitalDocument = llCardViewDigitalDocument;
    this.llPendingOrCompleted = llPendingOrCompleted;
    this.txtCardViewDigitalDocument = txtCardViewDigitalDocument;
    this.txtPendingOrCompleted = txtPendingOrCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardViewDigitalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardViewDigitalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params. Attaching is left to addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_view_digital_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardViewDigitalDocumentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids here are snake_case while fields are camelCase; each R.id reference must match the
      // layout's id exactly.
      id = R.id.custom_card_view_digital_document;
      MaterialCardView customCardViewDigitalDocument = rootView.findViewById(id);
      if (customCardViewDigitalDocument == null) {
        break missingId;
      }

      id = R.id.img_card_view_digital_document;
      ImageView imgCardViewDigitalDocument = rootView.findViewById(id);
      if (imgCardViewDigitalDocument == null) {
        break missingId;
      }

      id = R.id.ll_card_view_digital_document;
      LinearLayout llCardViewDigitalDocument = rootView.findViewById(id);
      if (llCardViewDigitalDocument == null) {
        break missingId;
      }

      id = R.id.ll_pending_or_completed;
      LinearLayout llPendingOrCompleted = rootView.findViewById(id);
      if (llPendingOrCompleted == null) {
        break missingId;
      }

      id = R.id.txt_card_view_digital_document;
      TextView txtCardViewDigitalDocument = rootView.findViewById(id);
      if (txtCardViewDigitalDocument == null) {
        break missingId;
      }

      id = R.id.txt_pending_or_completed;
      TextView txtPendingOrCompleted = rootView.findViewById(id);
      if (txtPendingOrCompleted == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemCardViewDigitalDocumentsBinding((ConstraintLayout) rootView,
          customCardViewDigitalDocument, imgCardViewDigitalDocument, llCardViewDigitalDocument,
          llPendingOrCompleted, txtCardViewDigitalDocument, txtPendingOrCompleted);
    }
    // Example: a tree lacking only txt_pending_or_completed passes the first five checks, and id
    // is left at R.id.txt_pending_or_completed, so the message ends in
    // id/txt_pending_or_completed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
