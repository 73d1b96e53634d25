/*
 * Wraps the galtalor_layout_send_document layout, a LinearLayoutCompat root with an accept button
 * and a RelativeLayout cancel control. inflate builds the layout and passes its root to bind. bind
 * finds both views by id and throws a NullPointerException naming the first one missing.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds the root, the accept button and the cancel control, all non-null once bind returns.
 */
public final class GaltalorLayoutSendDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acceptButtonPreview;

  /**
   * Typed as a RelativeLayout, so the cancel control is the layout itself and not a Button.
   */
  @NonNull
  public final RelativeLayout cancelButtonPreview;

  private GaltalorLayoutSendDocumentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acceptButtonPreview, @NonNull RelativeLayout cancelButtonPreview) {
    this.rootView = rootView;
    this.acceptButtonPreview = acceptButtonPreview;
    this.cancelButtonPreview = cancelButtonPreview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorLayoutSendDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorLayoutSendDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attach is false here; a true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.galtalor_layout_send_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorLayoutSendDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The accept button is checked before the cancel control, so it is named first if both are
      // absent.
      id = R.id.acceptButtonPreview;
      AppCompatButton acceptButtonPreview = rootView.findViewById(id);
      if (acceptButtonPreview == null) {
        break missingId;
      }

      id = R.id.cancelButtonPreview;
      RelativeLayout cancelButtonPreview = rootView.findViewById(id);
      if (cancelButtonPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, once both views have
      // been found.
      return new GaltalorLayoutSendDocumentBinding((LinearLayoutCompat) rootView, acceptButtonPreview,
          cancelButtonPreview);
    }
    // For a missing cancel control, id is R.id.cancelButtonPreview, and the message gives that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
