/*
 * Binds the galtalor_test_step layout and exposes its twelve child views and root as typed fields.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks the children up
 * in a fixed order and throws, with the resource name of the first one missing. The ids use two
 * conventions, camelCase for most and snake_case for the light icon and the three position views,
 * while every field is camelCase. Renaming an id in the layout therefore means changing the
 * matching R.id reference here, or bind throws at run time.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds the twelve required views of the galtalor_test_step layout; the blur, light and position
 * rows each have a chevron, an icon and a title, while the brightness row has no chevron.
 */
public final class GaltalorTestStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, neither this field nor its id carries the galtalor prefix.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView galtalorBlurChevronStep;

  @NonNull
  public final AppCompatImageView galtalorBlurIconStep;

  @NonNull
  public final AppCompatTextView galtalorBlurTitleStep;

  /**
   * Code that treats all four rows alike as chevron, icon and title has to skip the chevron for
   * this row, as no brightness chevron field exists.
   */
  @NonNull
  public final AppCompatImageView galtalorBrightnessIconStep;

  @NonNull
  public final AppCompatTextView galtalorBrightnessTitleStep;

  @NonNull
  public final AppCompatImageView galtalorLightChevronStep;

  @NonNull
  public final AppCompatImageView galtalorLightIconStep;

  @NonNull
  public final AppCompatTextView galtalorLightTitleStep;

  @NonNull
  public final AppCompatImageView galtalorPositionChevronStep;

  @NonNull
  public final AppCompatImageView galtalorPositionIconStep;

  @NonNull
  public final AppCompatTextView galtalorPositionTitleStep;

  /**
   * The twelve children arrive in the order bind looks them up and the fields are declared, which
   * keeps this long positional argument list aligned with the call in bind.
   */
  private GaltalorTestStepBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView galtalorBlurChevronStep,
      @NonNull AppCompatImageView galtalorBlurIconStep,
      @NonNull AppCompatTextView galtalorBlurTitleStep,
      @NonNull AppCompatImageView galtalorBrightnessIconStep,
      @NonNull AppCompatTextView galtalorBrightnessTitleStep,
      @NonNull AppCompatImageView galtalorLightChevronStep,
      @NonNull AppCompatImageView galtalorLightIconStep,
      @NonNull AppCompatTextView galtalorLightTitleStep,
      @NonNull AppCompatImageView galtalorPositionChevronStep,
      @NonNull AppCompatImageView galtalorPositionIconStep,
      @NonNull AppCompatTextView galtalorPositionTitleStep) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.galtalorBlurChevronStep = galtalorBlurChevronStep;
    this.galtalorBlurIconStep = galtalorBlurIconStep;
    this.galtalorBlurTitleStep = galtalorBlurTitleStep;
    this.galtalorBrightnessIconStep = galtalorBrightnessIconStep;
    this.galtalorBrightnessTitleStep = galtalorBrightnessTitleStep;
    this.galtalorLightChevronStep = galtalorLightChevronStep;
    this.galtalorLightIconStep = galtalorLightIconStep;
    this.galtalorLightTitleStep = galtalorLightTitleStep;
    this.galtalorPositionChevronStep = galtalorPositionChevronStep;
    this.galtalorPositionIconStep = galtalorPositionIconStep;
    this.galtalorPositionTitleStep = galtalorPositionTitleStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorTestStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout_ attributes yield no layout params
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorTestStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.galtalor_test_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorTestStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a view from some other layout is reported as missing the guideline.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.galtalorBlurChevronStep;
      AppCompatImageView galtalorBlurChevronStep = rootView.findViewById(id);
      if (galtalorBlurChevronStep == null) {
        break missingId;
      }

      id = R.id.galtalorBlurIconStep;
      AppCompatImageView galtalorBlurIconStep = rootView.findViewById(id);
      if (galtalorBlurIconStep == null) {
        break missingId;
      }

      id = R.id.galtalorBlurTitleStep;
      AppCompatTextView galtalorBlurTitleStep = rootView.findViewById(id);
      if (galtalorBlurTitleStep == null) {
        break missingId;
      }

      id = R.id.galtalorBrightnessIconStep;
      AppCompatImageView galtalorBrightnessIconStep = rootView.findViewById(id);
      if (galtalorBrightnessIconStep == null) {
        break missingId;
      }

      id = R.id.galtalorBrightnessTitleStep;
      AppCompatTextView galtalorBrightnessTitleStep = rootView.findViewById(id);
      if (galtalorBrightnessTitleStep == null) {
        break missingId;
      }

      id = R.id.galtalorLightChevronStep;
      AppCompatImageView galtalorLightChevronStep = rootView.findViewById(id);
      if (galtalorLightChevronStep == null) {
        break missingId;
      }

      // This id is snake_case, while the light chevron and light title above and below use
      // camelCase ids; the field stays camelCase.
      id = R.id.galtalor_light_icon_step;
      AppCompatImageView galtalorLightIconStep = rootView.findViewById(id);
      if (galtalorLightIconStep == null) {
        break missingId;
      }

      id = R.id.galtalorLightTitleStep;
      AppCompatTextView galtalorLightTitleStep = rootView.findViewById(id);
      if (galtalorLightTitleStep == null) {
        break missingId;
      }

      // A snake_case id, bound to the camelCase field galtalorPositionChevronStep.
      id = R.id.galtalor_position_chevron_step;
      AppCompatImageView galtalorPositionChevronStep = rootView.findViewById(id);
      if (galtalorPositionChevronStep == null) {
        break missingId;
      }

      // The position icon and title ids are snake_case like the chevron. The title is the last
      // lookup, so it is reported only when all eleven earlier views were found.
      id = R.id.galtalor_position_icon_step;
      AppCompatImageView galtalorPositionIconStep = rootView.findViewById(id);
      if (galtalorPositionIconStep == null) {
        break missingId;
      }

      id = R.id.galtalor_position_title_step;
      AppCompatTextView galtalorPositionTitleStep = rootView.findViewById(id);
      if (galtalorPositionTitleStep == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new GaltalorTestStepBinding((ConstraintLayout) rootView, guideline,
          galtalorBlurChevronStep, galtalorBlurIconStep, galtalorBlurTitleStep,
          galtalorBrightnessIconStep, galtalorBrightnessTitleStep, galtalorLightChevronStep,
          galtalorLightIconStep, galtalorLightTitleStep, galtalorPositionChevronStep,
          galtalorPositionIconStep, galtalorPositionTitleStep);
    }
    // Example: the blur and brightness views are found but the light chevron is not. id is then
    // R.id.galtalorLightChevronStep, so the message ends in id/galtalorLightChevronStep and the
    // light icon and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
