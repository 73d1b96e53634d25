/*
 * Gives typed access to the six child views of the digital-document card layout and to its
 * ConstraintLayout root. Both inflate methods create the view tree and pass it to bind. bind looks
 * up each child by id once, in a fixed order, and stops at the first one that is absent. bind can
 * also wrap a tree that was inflated elsewhere. Every field is final and set only through the
 * private constructor, so each instance stays tied to the one tree it was bound to.
 */
package co.galtalor.design_system.databinding;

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

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemCardViewDigitalDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView customCardViewDigitalDocument,
      @NonNull ImageView imgCardViewDigitalDocument,
      @NonNull LinearLayout llCardViewDigitalDocument,
      @NonNull LinearLayout llPendingOrCompleted,
      @NonNull TextView txtCardViewDigitalDocument,
      @NonNull TextView txtPendingOrCompleted) {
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
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardViewDigitalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns this layout's root rather than the parent;
    // a given parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.item_card_view_digital_documents, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardViewDigitalDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the first missing
    // view, and no later view is searched.
    missingId: {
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

      // This cast throws ClassCastException when the view passed in is not a ConstraintLayout,
      // even if all six children were found.
      return new ItemCardViewDigitalDocumentsBinding((ConstraintLayout) rootView,
          customCardViewDigitalDocument, imgCardViewDigitalDocument, llCardViewDigitalDocument,
          llPendingOrCompleted, txtCardViewDigitalDocument, txtPendingOrCompleted);
    }
    // The resource name, in package:type/entry form, identifies the missing view more plainly than
    // the integer id would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
