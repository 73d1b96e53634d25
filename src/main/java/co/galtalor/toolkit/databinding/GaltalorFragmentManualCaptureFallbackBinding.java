/*
 * Wraps the galtalor_fragment_manual_capture_fallback layout, a LinearLayoutCompat root with a
 * title, a description and a continue button. inflate builds the layout and calls bind, and bind
 * can also wrap a tree that is already built. bind looks up each child by id in turn, stops at the
 * first that is missing and reports its resource name. The instructions layout field is not looked
 * up: it is the root itself.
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
 * Each instance holds views that were all found, so its public fields can be used without null
 * checks.
 */
public final class GaltalorFragmentManualCaptureFallbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton galtalorManualCaptureFallbackContinueButton;

  @NonNull
  public final AppCompatTextView galtalorManualCaptureFallbackDescriptionText;

  /**
   * Refers to the same view as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayoutCompat galtalorManualCaptureFallbackInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorManualCaptureFallbackTitleText;

  /**
   * Private, so instances come only from bind.
   */
  private GaltalorFragmentManualCaptureFallbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton galtalorManualCaptureFallbackContinueButton,
      @NonNull AppCompatTextView galtalorManualCaptureFallbackDescriptionText,
      @NonNull LinearLayoutCompat galtalorManualCaptureFallbackInstructionsLayout,
      @NonNull AppCompatTextView galtalorManualCaptureFallbackTitleText) {
    this.rootView = rootView;
    this.galtalorManualCaptureFallbackContinueButton = galtalorManualCaptureFallbackContinueButton;
    this.galtalorManualCaptureFallbackDescriptionText = galtalorManualCaptureFallbackDescriptionText;
    this.galtalorManualCaptureFallbackInstructionsLayout = galtalorManualCaptureFallbackInstructionsLayout;
    this.galtalorManualCaptureFallbackTitleText = galtalorManualCaptureFallbackTitleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorFragmentManualCaptureFallbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorFragmentManualCaptureFallbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, which bind needs; parent must
    // be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.galtalor_fragment_manual_capture_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorFragmentManualCaptureFallbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Checks run in this order: button, description, title; the first missing one decides the
    // message.
    missingId: {
      id = R.id.galtalorManualCaptureFallbackContinueButton;
      AppCompatButton galtalorManualCaptureFallbackContinueButton = rootView.findViewById(id);
      if (galtalorManualCaptureFallbackContinueButton == null) {
        break missingId;
      }

      id = R.id.galtalorManualCaptureFallbackDescriptionText;
      AppCompatTextView galtalorManualCaptureFallbackDescriptionText = rootView.findViewById(id);
      if (galtalorManualCaptureFallbackDescriptionText == null) {
        break missingId;
      }

      // This cast comes between the lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException after the button and description have been found but before the title
      // is checked.
      LinearLayoutCompat galtalorManualCaptureFallbackInstructionsLayout = (LinearLayoutCompat) rootView;

      // The title is checked last; if it alone is missing, the error names
      // galtalorManualCaptureFallbackTitleText even though the other views were found.
      id = R.id.galtalorManualCaptureFallbackTitleText;
      AppCompatTextView galtalorManualCaptureFallbackTitleText = rootView.findViewById(id);
      if (galtalorManualCaptureFallbackTitleText == null) {
        break missingId;
      }

      // The root is cast again here and stored both as rootView and as the instructions layout.
      return new GaltalorFragmentManualCaptureFallbackBinding((LinearLayoutCompat) rootView,
          galtalorManualCaptureFallbackContinueButton, galtalorManualCaptureFallbackDescriptionText,
          galtalorManualCaptureFallbackInstructionsLayout, galtalorManualCaptureFallbackTitleText);
    }
    // getResourceName turns the failed id into a readable name, so the error names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
