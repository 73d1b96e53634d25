/*
 * Binds the zoomable_pdf_visualizer layout, exposing a MaterialCardView and a PhotoView that bind
 * finds by id under the ConstraintLayout root. Both inflate overloads create the view tree and
 * pass it to bind. Binding succeeds only when both views are present; otherwise it fails with a
 * NullPointerException naming the first one absent.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;

public final class ZoomablePdfVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewZoomablePdf;

  @NonNull
  public final PhotoView zoomablePdfViewer;

  private ZoomablePdfVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewZoomablePdf, @NonNull PhotoView zoomablePdfViewer) {
    this.rootView = rootView;
    this.cardViewZoomablePdf = cardViewZoomablePdf;
    this.zoomablePdfViewer = zoomablePdfViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomablePdfVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomablePdfVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false to keep the returned root as the layout's ConstraintLayout; the parent
    // only lends layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.zoomable_pdf_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomablePdfVisualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_view_zoomable_pdf;
      MaterialCardView cardViewZoomablePdf = (MaterialCardView) rootView.findViewById(id);
      if (cardViewZoomablePdf == null) {
        break missingId;
      }

      id = R.id.zoomable_pdf_viewer;
      // The cast assumes the view with this id is a PhotoView; a view of another type throws
      // ClassCastException rather than the missing-view error.
      PhotoView zoomablePdfViewer = (PhotoView) rootView.findViewById(id);
      if (zoomablePdfViewer == null) {
        break missingId;
      }

      return new ZoomablePdfVisualizerBinding((ConstraintLayout) rootView, cardViewZoomablePdf,
          zoomablePdfViewer);
    }
    // Reached after a break with id still set. For example, a missing zoomable_pdf_viewer puts its
    // full resource name, in package:id/entry form, into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
