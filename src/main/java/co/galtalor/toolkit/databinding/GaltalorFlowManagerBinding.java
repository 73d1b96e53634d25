/*
 * Wraps the galtalor_flow_manager layout so a screen gets its button, three FlowStepView rows and
 * toolbar as typed fields. The views can come from either inflate overload, which builds the
 * layout and then calls bind, or from bind alone, given a view tree that is already built. bind
 * looks up each required child in a fixed order and stops at the first one it cannot find. It then
 * throws, naming that view, so a binding is never built with a null field.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.sdk.presentation.flow.manager.views.FlowStepView;
import co.galtalor.toolkit.R;

/**
 * Holds the views of the galtalor_flow_manager layout, looked up once so callers need not repeat
 * findViewById.
 */
public final class GaltalorFlowManagerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which gives the root as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button galtalorFlowButton;

  @NonNull
  public final FlowStepView galtalorFlowDocStep;

  @NonNull
  public final FlowStepView galtalorFlowLivenessStep;

  @NonNull
  public final FlowStepView galtalorFlowSendStep;

  @NonNull
  public final Toolbar galtalorValidationToolbar;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field and does
   * not look it up by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Private so that every instance comes from bind, after all lookups have succeeded.
   */
  private GaltalorFlowManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button galtalorFlowButton, @NonNull FlowStepView galtalorFlowDocStep,
      @NonNull FlowStepView galtalorFlowLivenessStep, @NonNull FlowStepView galtalorFlowSendStep,
      @NonNull Toolbar galtalorValidationToolbar, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.galtalorFlowButton = galtalorFlowButton;
    this.galtalorFlowDocStep = galtalorFlowDocStep;
    this.galtalorFlowLivenessStep = galtalorFlowLivenessStep;
    this.galtalorFlowSendStep = galtalorFlowSendStep;
    this.galtalorValidationToolbar = galtalorValidationToolbar;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Callers pass this to setContentView or return it from a fragment's view creation to show the
   * bound layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach.
   */
  @NonNull
  public static GaltalorFlowManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorFlowManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attachToParent false so it returns the layout's root and not the
    // parent, which bind needs; parent is still passed so the root gets layout params that suit
    // it.
    View root = inflater.inflate(R.layout.galtalor_flow_manager, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static GaltalorFlowManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The lookups run in field order, so if several views are missing the error names the first,
    // for example galtalorFlowButton ahead of galtalorFlowDocStep.
    missingId: {
      id = R.id.galtalorFlowButton;
      Button galtalorFlowButton = rootView.findViewById(id);
      if (galtalorFlowButton == null) {
        break missingId;
      }

      id = R.id.galtalorFlowDocStep;
      FlowStepView galtalorFlowDocStep = rootView.findViewById(id);
      if (galtalorFlowDocStep == null) {
        break missingId;
      }

      id = R.id.galtalorFlowLivenessStep;
      FlowStepView galtalorFlowLivenessStep = rootView.findViewById(id);
      if (galtalorFlowLivenessStep == null) {
        break missingId;
      }

      id = R.id.galtalorFlowSendStep;
      FlowStepView galtalorFlowSendStep = rootView.findViewById(id);
      if (galtalorFlowSendStep == null) {
        break missingId;
      }

      id = R.id.galtalorValidationToolbar;
      Toolbar galtalorValidationToolbar = rootView.findViewById(id);
      if (galtalorValidationToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; that check comes only
      // after all five lookups have passed.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new GaltalorFlowManagerBinding((ConstraintLayout) rootView, galtalorFlowButton,
          galtalorFlowDocStep, galtalorFlowLivenessStep, galtalorFlowSendStep, galtalorValidationToolbar,
          relativeLayout);
    }
    // id still holds the id that failed, so for a missing send step the message ends with a name
    // of the form package:id/galtalorFlowSendStep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
