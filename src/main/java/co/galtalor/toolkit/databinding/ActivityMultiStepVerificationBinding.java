/*
 * Binds R.layout.activity_multi_step_verification to typed, final, public fields. Both inflate
 * overloads end in bind. bind checks nine ids in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only after all nine are found does it cast the root to
 * ConstraintLayout and build the binding through the private constructor. Unlike the
 * manual-capture bindings, the root is exposed only through getRoot() and not through a separate
 * field.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.design_system.components.CardCustomView;
import co.galtalor.design_system.components.TooltipCustomView;
import co.galtalor.toolkit.R;

public final class ActivityMultiStepVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardCustomView cardViewRegisterDocument;

  @NonNull
  public final CardCustomView cardViewTakePicture;

  /**
   * A ConstraintLayout found by id inside the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout galtalorMultiStepLoadingLayout;

  @NonNull
  public final ProgressBar galtalorVerificationProgressBar;

  @NonNull
  public final Toolbar galtalorVerificationStepsToolbar;

  @NonNull
  public final TextView textSelectDocumentToolbar;

  @NonNull
  public final TooltipCustomView tooltipRegisterDocument;

  /**
   * Both tooltips are design-system views found by id; bind does not connect them to the cards.
   */
  @NonNull
  public final TooltipCustomView tooltipTakePicture;

  @NonNull
  public final TextView txtTitleSelectMultiStep;

  /**
   * Private, so every instance comes from bind, and all nine child references are guaranteed
   * non-null.
   */
  private ActivityMultiStepVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardCustomView cardViewRegisterDocument,
      @NonNull CardCustomView cardViewTakePicture,
      @NonNull ConstraintLayout galtalorMultiStepLoadingLayout,
      @NonNull ProgressBar galtalorVerificationProgressBar,
      @NonNull Toolbar galtalorVerificationStepsToolbar,
      @NonNull TextView textSelectDocumentToolbar,
      @NonNull TooltipCustomView tooltipRegisterDocument,
      @NonNull TooltipCustomView tooltipTakePicture, @NonNull TextView txtTitleSelectMultiStep) {
    this.rootView = rootView;
    this.cardViewRegisterDocument = cardViewRegisterDocument;
    this.cardViewTakePicture = cardViewTakePicture;
    this.galtalorMultiStepLoadingLayout = galtalorMultiStepLoadingLayout;
    this.galtalorVerificationProgressBar = galtalorVerificationProgressBar;
    this.galtalorVerificationStepsToolbar = galtalorVerificationStepsToolbar;
    this.textSelectDocumentToolbar = textSelectDocumentToolbar;
    this.tooltipRegisterDocument = tooltipRegisterDocument;
    this.tooltipTakePicture = tooltipTakePicture;
    this.txtTitleSelectMultiStep = txtTitleSelectMultiStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiStepVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the XML root's layout_ attributes are then not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiStepVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the parent only supply layout params. The addView below attaches
    // the root when asked, and throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_multi_step_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always starts from the inflated root, never from the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiStepVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The nine lookups run in this order, so if, say, both tooltips are missing, the error names
      // tooltip_register_document, the earlier of the two.
      id = R.id.card_view_register_document;
      CardCustomView cardViewRegisterDocument = rootView.findViewById(id);
      if (cardViewRegisterDocument == null) {
        break missingId;
      }

      id = R.id.card_view_take_picture;
      CardCustomView cardViewTakePicture = rootView.findViewById(id);
      if (cardViewTakePicture == null) {
        break missingId;
      }

      id = R.id.galtalor_multi_step_loading_layout;
      ConstraintLayout galtalorMultiStepLoadingLayout = rootView.findViewById(id);
      if (galtalorMultiStepLoadingLayout == null) {
        break missingId;
      }

      // R.id.galtalor_verification_progress_bar is the same constant that
      // ActivityUploadDigitalDocumentBinding looks up, so both layouts must declare a ProgressBar
      // under that id.
      id = R.id.galtalor_verification_progress_bar;
      ProgressBar galtalorVerificationProgressBar = rootView.findViewById(id);
      if (galtalorVerificationProgressBar == null) {
        break missingId;
      }

      id = R.id.galtalor_verification_steps_toolbar;
      Toolbar galtalorVerificationStepsToolbar = rootView.findViewById(id);
      if (galtalorVerificationStepsToolbar == null) {
        break missingId;
      }

      id = R.id.text_select_document_toolbar;
      TextView textSelectDocumentToolbar = rootView.findViewById(id);
      if (textSelectDocumentToolbar == null) {
        break missingId;
      }

      id = R.id.tooltip_register_document;
      TooltipCustomView tooltipRegisterDocument = rootView.findViewById(id);
      if (tooltipRegisterDocument == null) {
        break missingId;
      }

      id = R.id.tooltip_take_picture;
      TooltipCustomView tooltipTakePicture = rootView.findViewById(id);
      if (tooltipTakePicture == null) {
        break missingId;
      }

      id = R.id.txt_title_select_multi_step;
      TextView txtTitleSelectMultiStep = rootView.findViewById(id);
      if (txtTitleSelectMultiStep == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; this check comes
      // only after every child has been found.
      return new ActivityMultiStepVerificationBinding((ConstraintLayout) rootView,
          cardViewRegisterDocument, cardViewTakePicture, galtalorMultiStepLoadingLayout,
          galtalorVerificationProgressBar, galtalorVerificationStepsToolbar, textSelectDocumentToolbar,
          tooltipRegisterDocument, tooltipTakePicture, txtTitleSelectMultiStep);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
