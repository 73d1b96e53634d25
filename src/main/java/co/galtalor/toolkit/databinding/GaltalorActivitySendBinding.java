/*
 * Holds references to the six views of the galtalor_activity_send layout. inflate builds the tree
 * and hands its root to bind, which finds each required ID under that root and constructs the
 * binding only when none is missing. Otherwise it throws NullPointerException naming the first ID
 * that failed.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class GaltalorActivitySendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button galtalorSendButton;

  @NonNull
  public final ImageView galtalorSendIcon;

  @NonNull
  public final TextView galtalorSendMessage;

  @NonNull
  public final ProgressBar galtalorSendProgressBar;

  @NonNull
  public final TextView galtalorSendTitle;

  @NonNull
  public final Toolbar galtalorSendToolbar;

  private GaltalorActivitySendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button galtalorSendButton, @NonNull ImageView galtalorSendIcon,
      @NonNull TextView galtalorSendMessage, @NonNull ProgressBar galtalorSendProgressBar,
      @NonNull TextView galtalorSendTitle, @NonNull Toolbar galtalorSendToolbar) {
    this.rootView = rootView;
    this.galtalorSendButton = galtalorSendButton;
    this.galtalorSendIcon = galtalorSendIcon;
    this.galtalorSendMessage = galtalorSendMessage;
    this.galtalorSendProgressBar = galtalorSendProgressBar;
    this.galtalorSendTitle = galtalorSendTitle;
    this.galtalorSendToolbar = galtalorSendToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout parameters during inflation. It receives the root
   * through addView only when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static GaltalorActivitySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtalor_activity_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorActivitySendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // The lookups run in field order. If galtalorSendButton resolves but galtalorSendIcon does
    // not, id still holds R.id.galtalorSendIcon when the block is left, and that is the ID
    // reported.
    missingId: {
      id = R.id.galtalorSendButton;
      Button galtalorSendButton = rootView.findViewById(id);
      if (galtalorSendButton == null) {
        break missingId;
      }

      id = R.id.galtalorSendIcon;
      ImageView galtalorSendIcon = rootView.findViewById(id);
      if (galtalorSendIcon == null) {
        break missingId;
      }

      id = R.id.galtalorSendMessage;
      TextView galtalorSendMessage = rootView.findViewById(id);
      if (galtalorSendMessage == null) {
        break missingId;
      }

      id = R.id.galtalorSendProgressBar;
      ProgressBar galtalorSendProgressBar = rootView.findViewById(id);
      if (galtalorSendProgressBar == null) {
        break missingId;
      }

      id = R.id.galtalorSendTitle;
      TextView galtalorSendTitle = rootView.findViewById(id);
      if (galtalorSendTitle == null) {
        break missingId;
      }

      id = R.id.galtalorSendToolbar;
      Toolbar galtalorSendToolbar = rootView.findViewById(id);
      if (galtalorSendToolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type fails this cast with
      // ClassCastException after all six children were found.
      return new GaltalorActivitySendBinding((ConstraintLayout) rootView, galtalorSendButton,
          galtalorSendIcon, galtalorSendMessage, galtalorSendProgressBar, galtalorSendTitle,
          galtalorSendToolbar);
    }
    // getResourceName turns the recorded numeric ID into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
