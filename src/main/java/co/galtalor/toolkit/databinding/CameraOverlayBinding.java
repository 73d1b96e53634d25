/*
 * Wraps the camera_overlay layout so callers reach its ConstraintLayout root and thirteen
 * descendant views through public final fields typed View, FrameLayout or ImageView, without
 * repeated lookups. Both inflate overloads end in bind, and bind also accepts a root the caller
 * already inflated. bind resolves every id before the private constructor runs, so an instance
 * exists only when all thirteen views were found and the root was cast to ConstraintLayout. The
 * fields are set once by the constructor and never reassigned, so they keep pointing at the views
 * found at bind time.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class CameraOverlayBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind checks only that the id resolves, not the view's class;
   * callers needing a subclass method must cast.
   */
  @NonNull
  public final View cCameraOverlayBottom;

  @NonNull
  public final View cCameraOverlayLeft;

  @NonNull
  public final View cCameraOverlayMiddle;

  @NonNull
  public final View cCameraOverlayRight;

  @NonNull
  public final FrameLayout cCameraOverlayRlCorners;

  @NonNull
  public final View cCameraOverlayTop;

  @NonNull
  public final View cCameraOverlayVFull;

  @NonNull
  public final ImageView galtalorDocumentLogo;

  @NonNull
  public final View galtalorScannerDocument;

  @NonNull
  public final ImageView imgCornerBottomLeft;

  @NonNull
  public final ImageView imgCornerBottomRight;

  @NonNull
  public final ImageView imgCornerTopLeft;

  @NonNull
  public final ImageView imgCornerTopRight;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private CameraOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cCameraOverlayBottom, @NonNull View cCameraOverlayLeft,
      @NonNull View cCameraOverlayMiddle, @NonNull View cCameraOverlayRight,
      @NonNull FrameLayout cCameraOverlayRlCorners, @NonNull View cCameraOverlayTop,
      @NonNull View cCameraOverlayVFull, @NonNull ImageView galtalorDocumentLogo,
      @NonNull View galtalorScannerDocument, @NonNull ImageView imgCornerBottomLeft,
      @NonNull ImageView imgCornerBottomRight, @NonNull ImageView imgCornerTopLeft,
      @NonNull ImageView imgCornerTopRight) {
    this.rootView = rootView;
    this.cCameraOverlayBottom = cCameraOverlayBottom;
    this.cCameraOverlayLeft = cCameraOverlayLeft;
    this.cCameraOverlayMiddle = cCameraOverlayMiddle;
    this.cCameraOverlayRight = cCameraOverlayRight;
    this.cCameraOverlayRlCorners = cCameraOverlayRlCorners;
    this.cCameraOverlayTop = cCameraOverlayTop;
    this.cCameraOverlayVFull = cCameraOverlayVFull;
    this.galtalorDocumentLogo = galtalorDocumentLogo;
    this.galtalorScannerDocument = galtalorScannerDocument;
    this.imgCornerBottomLeft = imgCornerBottomLeft;
    this.imgCornerBottomRight = imgCornerBottomRight;
    this.imgCornerTopLeft = imgCornerTopLeft;
    this.imgCornerTopRight = imgCornerTopRight;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the class bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters for the root
    // from, and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters for the root;
    // the attach argument stays false and attaching is done by hand below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.camera_overlay, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step writes its id before searching, so on break id holds the first missing view in
    // this order; with both middle and top absent, id is R.id.cCameraOverlay_middle at the break
    // and only that one is reported.
    missingId: {
      id = R.id.cCameraOverlay_bottom;
      View cCameraOverlayBottom = rootView.findViewById(id);
      if (cCameraOverlayBottom == null) {
        break missingId;
      }

      id = R.id.cCameraOverlay_left;
      View cCameraOverlayLeft = rootView.findViewById(id);
      if (cCameraOverlayLeft == null) {
        break missingId;
      }

      id = R.id.cCameraOverlay_middle;
      View cCameraOverlayMiddle = rootView.findViewById(id);
      if (cCameraOverlayMiddle == null) {
        break missingId;
      }

      id = R.id.cCameraOverlay_right;
      View cCameraOverlayRight = rootView.findViewById(id);
      if (cCameraOverlayRight == null) {
        break missingId;
      }

      id = R.id.cCameraOverlay_rlCorners;
      // Assigning the generic findViewById result to FrameLayout inserts a cast, so a view with
      // this id but another class throws ClassCastException here instead of breaking out.
      FrameLayout cCameraOverlayRlCorners = rootView.findViewById(id);
      if (cCameraOverlayRlCorners == null) {
        break missingId;
      }

      id = R.id.cCameraOverlay_top;
      View cCameraOverlayTop = rootView.findViewById(id);
      if (cCameraOverlayTop == null) {
        break missingId;
      }

      id = R.id.cCameraOverlay_vFull;
      View cCameraOverlayVFull = rootView.findViewById(id);
      if (cCameraOverlayVFull == null) {
        break missingId;
      }

      id = R.id.galtalorDocumentLogo;
      ImageView galtalorDocumentLogo = rootView.findViewById(id);
      if (galtalorDocumentLogo == null) {
        break missingId;
      }

      id = R.id.galtalorScannerDocument;
      View galtalorScannerDocument = rootView.findViewById(id);
      if (galtalorScannerDocument == null) {
        break missingId;
      }

      id = R.id.imgCornerBottomLeft;
      ImageView imgCornerBottomLeft = rootView.findViewById(id);
      if (imgCornerBottomLeft == null) {
        break missingId;
      }

      id = R.id.imgCornerBottomRight;
      ImageView imgCornerBottomRight = rootView.findViewById(id);
      if (imgCornerBottomRight == null) {
        break missingId;
      }

      id = R.id.imgCornerTopLeft;
      ImageView imgCornerTopLeft = rootView.findViewById(id);
      if (imgCornerTopLeft == null) {
        break missingId;
      }

      id = R.id.imgCornerTopRight;
      ImageView imgCornerTopRight = rootView.findViewById(id);
      if (imgCornerTopRight == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed, so a missing child is reported
      // before a root of the wrong class could throw ClassCastException.
      return new CameraOverlayBinding((ConstraintLayout) rootView, cCameraOverlayBottom,
          cCameraOverlayLeft, cCameraOverlayMiddle, cCameraOverlayRight, cCameraOverlayRlCorners,
          cCameraOverlayTop, cCameraOverlayVFull, galtalorDocumentLogo, galtalorScannerDocument,
          imgCornerBottomLeft, imgCornerBottomRight, imgCornerTopLeft, imgCornerTopRight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the exception names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
