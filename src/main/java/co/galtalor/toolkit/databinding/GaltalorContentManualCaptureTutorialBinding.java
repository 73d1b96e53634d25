/*
 * Binds galtalor_content_manual_capture_tutorial, a LinearLayoutCompat with a continue button, a
 * description text and a title text. Both inflate overloads end in bind. bind finds the button and
 * the description by id, takes the root itself as the instructions layout, and then finds the
 * title. Any missing view stops bind with a NullPointerException naming the id it was looking for.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds galtalor_content_manual_capture_tutorial. The continue button is looked up by a snake_case
 * id while the other views use camelCase ids, so renaming either style in the layout breaks the
 * lookup.
 */
public final class GaltalorContentManualCaptureTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton galtalorManualCaptureTutorialContinueButton;

  @NonNull
  public final AppCompatTextView galtalorManualCaptureTutorialDescriptionText;

  /**
   * Holds the root view rather than a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat galtalorManualCaptureTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorManualCaptureTutorialTitleText;

  private GaltalorContentManualCaptureTutorialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton galtalorManualCaptureTutorialContinueButton,
      @NonNull AppCompatTextView galtalorManualCaptureTutorialDescriptionText,
      @NonNull LinearLayoutCompat galtalorManualCaptureTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorManualCaptureTutorialTitleText) {
    this.rootView = rootView;
    this.galtalorManualCaptureTutorialContinueButton = galtalorManualCaptureTutorialContinueButton;
    this.galtalorManualCaptureTutorialDescriptionText = galtalorManualCaptureTutorialDescriptionText;
    this.galtalorManualCaptureTutorialInstructionsLayout = galtalorManualCaptureTutorialInstructionsLayout;
    this.galtalorManualCaptureTutorialTitleText = galtalorManualCaptureTutorialTitleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorContentManualCaptureTutorialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorContentManualCaptureTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts;
    // attaching is done afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.galtalor_content_manual_capture_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorContentManualCaptureTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, description, then title, and the first one that comes back null is the
      // id reported.
      id = R.id.galtalor_manual_capture_tutorial_continue_button;
      AppCompatButton galtalorManualCaptureTutorialContinueButton = rootView.findViewById(id);
      if (galtalorManualCaptureTutorialContinueButton == null) {
        break missingId;
      }

      id = R.id.galtalorManualCaptureTutorialDescriptionText;
      AppCompatTextView galtalorManualCaptureTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorManualCaptureTutorialDescriptionText == null) {
        break missingId;
      }

      // This cast sits between the description and title lookups and leaves id unchanged, so a
      // root that is not a LinearLayoutCompat throws ClassCastException here even when the title
      // text is also missing; in that case the title is never looked up.
      LinearLayoutCompat galtalorManualCaptureTutorialInstructionsLayout = (LinearLayoutCompat) rootView;

      id = R.id.galtalorManualCaptureTutorialTitleText;
      AppCompatTextView galtalorManualCaptureTutorialTitleText = rootView.findViewById(id);
      if (galtalorManualCaptureTutorialTitleText == null) {
        break missingId;
      }

      return new GaltalorContentManualCaptureTutorialBinding((LinearLayoutCompat) rootView,
          galtalorManualCaptureTutorialContinueButton, galtalorManualCaptureTutorialDescriptionText,
          galtalorManualCaptureTutorialInstructionsLayout, galtalorManualCaptureTutorialTitleText);
    }
    // id holds the last value assigned before the break; the cast step never assigns it, so the
    // cast can never be the step that gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
