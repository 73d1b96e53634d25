/*
 * Binds galtalor_content_manual_capture_shutter, whose root is a LinearLayoutCompat holding a
 * shutter image button and a text view. inflate builds the tree and calls bind, which finds the
 * two children by id, reuses the root as verticalList, and throws naming the first missing id.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds galtalor_content_manual_capture_shutter. Only the button and the text are looked up.
 * verticalList is the root view itself.
 */
public final class GaltalorContentManualCaptureShutterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView galtalorShutterButton;

  @NonNull
  public final AppCompatTextView galtalorShutterText;

  /**
   * Points at the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayoutCompat verticalList;

  private GaltalorContentManualCaptureShutterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView galtalorShutterButton, @NonNull AppCompatTextView galtalorShutterText,
      @NonNull LinearLayoutCompat verticalList) {
    this.rootView = rootView;
    this.galtalorShutterButton = galtalorShutterButton;
    this.galtalorShutterText = galtalorShutterText;
    this.verticalList = verticalList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorContentManualCaptureShutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorContentManualCaptureShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtalor_content_manual_capture_shutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorContentManualCaptureShutterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first and then the text, so if both are missing the message names
      // the button id.
      id = R.id.galtalorShutterButton;
      AppCompatImageView galtalorShutterButton = rootView.findViewById(id);
      if (galtalorShutterButton == null) {
        break missingId;
      }

      id = R.id.galtalorShutterText;
      AppCompatTextView galtalorShutterText = rootView.findViewById(id);
      if (galtalorShutterText == null) {
        break missingId;
      }

      // verticalList needs no lookup, so the id in any thrown message can only be the button or
      // the text; a root that is not a LinearLayoutCompat fails here with ClassCastException after
      // both children are found.
      LinearLayoutCompat verticalList = (LinearLayoutCompat) rootView;

      return new GaltalorContentManualCaptureShutterBinding((LinearLayoutCompat) rootView,
          galtalorShutterButton, galtalorShutterText, verticalList);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
