/*
 * Binds the simple_pdf_visualizer layout. inflate builds the view tree from the layout resource,
 * and bind resolves the card, the inner LinearLayout, the image viewer and two text views by id
 * before passing them to the private constructor. The lookups run in a fixed order, and the first
 * one that fails ends binding with a NullPointerException naming that id, so a returned binding
 * never has a null field. The ConstraintLayout root is kept privately and exposed through getRoot.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePdfVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the layout's ConstraintLayout. With a non-null
    // parent the inflater still applies that parent's layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.simple_pdf_visualizer, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePdfVisualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_view_simple_pdf;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      MaterialCardView cardViewSimplePdf = (MaterialCardView) rootView.findViewById(id);
      if (cardViewSimplePdf == null) {
        break missingId;
      }

      id = R.id.ll_simple_pdf;
      LinearLayout llSimplePdf = (LinearLayout) rootView.findViewById(id);
      if (llSimplePdf == null) {
        break missingId;
      }

      id = R.id.simple_pdf_viewer;
      ImageView simplePdfViewer = (ImageView) rootView.findViewById(id);
      if (simplePdfViewer == null) {
        break missingId;
      }

      id = R.id.txt_pdf_simple_name;
      TextView txtPdfSimpleName = (TextView) rootView.findViewById(id);
      if (txtPdfSimpleName == null) {
        break missingId;
      }

      id = R.id.txt_visualizer;
      TextView txtVisualizer = (TextView) rootView.findViewById(id);
      if (txtVisualizer == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new SimplePdfVisualizerBinding((ConstraintLayout) rootView, cardViewSimplePdf,
          llSimplePdf, simplePdfViewer, txtPdfSimpleName, txtVisualizer);
    }
    // Only reached by a break. For example, if the card and the LinearLayout are found but
    // simple_pdf_viewer is not, id still holds R.id.simple_pdf_viewer, and getResourceName turns
    // it into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
