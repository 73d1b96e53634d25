/*
 * Holds typed references to the simple PDF visualizer layout: a card, a linear layout, an image
 * view and two text views under a ConstraintLayout root. inflate creates the tree and hands it to
 * bind, which finds each child by id and fails with a NullPointerException naming the first one
 * that is missing.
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

public final class SimplePdfVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewSimplePdf;

  @NonNull
  public final LinearLayout llSimplePdf;

  @NonNull
  public final ImageView simplePdfViewer;

  @NonNull
  public final TextView txtPdfSimpleName;

  @NonNull
  public final TextView txtVisualizer;

  private SimplePdfVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewSimplePdf, @NonNull LinearLayout llSimplePdf,
      @NonNull ImageView simplePdfViewer, @NonNull TextView txtPdfSimpleName,
      @NonNull TextView txtVisualizer) {
    this.rootView = rootView;
    this.cardViewSimplePdf = cardViewSimplePdf;
    this.llSimplePdf = llSimplePdf;
    this.simplePdfViewer = simplePdfViewer;
    this.txtPdfSimpleName = txtPdfSimpleName;
    this.txtVisualizer = txtVisualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePdfVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePdfVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; a non-null parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.simple_pdf_visualizer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePdfVisualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order card, linear layout, image, name text, visualizer text; the first
    // null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.card_view_simple_pdf;
      MaterialCardView cardViewSimplePdf = rootView.findViewById(id);
      if (cardViewSimplePdf == null) {
        break missingId;
      }

      id = R.id.ll_simple_pdf;
      LinearLayout llSimplePdf = rootView.findViewById(id);
      if (llSimplePdf == null) {
        break missingId;
      }

      id = R.id.simple_pdf_viewer;
      ImageView simplePdfViewer = rootView.findViewById(id);
      if (simplePdfViewer == null) {
        break missingId;
      }

      id = R.id.txt_pdf_simple_name;
      TextView txtPdfSimpleName = rootView.findViewById(id);
      if (txtPdfSimpleName == null) {
        break missingId;
      }

      id = R.id.txt_visualizer;
      TextView txtVisualizer = rootView.findViewById(id);
      if (txtVisualizer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails even after all five lookups
      // succeed.
      return new SimplePdfVisualizerBinding((ConstraintLayout) rootView, cardViewSimplePdf,
          llSimplePdf, simplePdfViewer, txtPdfSimpleName, txtVisualizer);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
