/*
 * Wraps the galtalor_layout_send_anyway_document layout, a LinearLayoutCompat root with a
 * send-anyway button and a RelativeLayout that serves as the try-again control. inflate builds the
 * layout and calls bind, which finds both views by id and throws, naming the first one missing.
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
 * Holds the root and two controls, all non-null once bind returns.
 */
public final class GaltalorLayoutSendAnywayDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton sendAnywayButton;

  /**
   * Typed as a RelativeLayout, not a Button, so it is the layout holding the try-again control.
   */
  @NonNull
  public final RelativeLayout tryAnotherTimeButton;

  private GaltalorLayoutSendAnywayDocumentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton sendAnywayButton, @NonNull RelativeLayout tryAnotherTimeButton) {
    this.rootView = rootView;
    this.sendAnywayButton = sendAnywayButton;
    this.tryAnotherTimeButton = tryAnotherTimeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorLayoutSendAnywayDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorLayoutSendAnywayDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root for bind; the caller's attach flag is applied
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.galtalor_layout_send_anyway_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorLayoutSendAnywayDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The send-anyway button is checked first, so if both views are missing the message names
      // sendAnywayButton.
      id = R.id.sendAnywayButton;
      AppCompatButton sendAnywayButton = rootView.findViewById(id);
      if (sendAnywayButton == null) {
        break missingId;
      }

      id = R.id.tryAnotherTimeButton;
      RelativeLayout tryAnotherTimeButton = rootView.findViewById(id);
      if (tryAnotherTimeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, once both lookups have
      // passed.
      return new GaltalorLayoutSendAnywayDocumentBinding((LinearLayoutCompat) rootView,
          sendAnywayButton, tryAnotherTimeButton);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
