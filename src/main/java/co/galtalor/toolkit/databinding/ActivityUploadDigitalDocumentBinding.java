/*
 * Binds R.layout.activity_upload_digital_document to typed final fields. inflate creates the tree
 * and passes it to bind. bind looks up six children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all six are present does it
 * cast the root to ConstraintLayout and build the binding. The root is reachable only through
 * getRoot().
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class ActivityUploadDigitalDocumentBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed to bind, returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a plain view; bind does not touch any fragment that may be placed in it.
   */
  @NonNull
  public final FragmentContainerView fragmentRootLayout;

  @NonNull
  public final ConstraintLayout galtalorLoadingLayout;

  @NonNull
  public final TextView galtalorToolbarClose;

  @NonNull
  public final TextView galtalorToolbarTitle;

  @NonNull
  public final Toolbar galtalorUploadToolbar;

  @NonNull
  public final ProgressBar galtalorVerificationProgressBar;

  /**
   * Private, so every instance comes from bind with all six children already verified non-null.
   */
  private ActivityUploadDigitalDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentRootLayout,
      @NonNull ConstraintLayout galtalorLoadingLayout, @NonNull TextView galtalorToolbarClose,
      @NonNull TextView galtalorToolbarTitle, @NonNull Toolbar galtalorUploadToolbar,
      @NonNull ProgressBar galtalorVerificationProgressBar) {
    this.rootView = rootView;
    this.fragmentRootLayout = fragmentRootLayout;
    this.galtalorLoadingLayout = galtalorLoadingLayout;
    this.galtalorToolbarClose = galtalorToolbarClose;
    this.galtalorToolbarTitle = galtalorToolbarTitle;
    this.galtalorUploadToolbar = galtalorUploadToolbar;
    this.galtalorVerificationProgressBar = galtalorVerificationProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDigitalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_ attributes unresolved, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDigitalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is always false. The addView below
    // attaches the root when asked, and throws NullPointerException if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R.layout.activity_upload_digital_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDigitalDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing id is reported.
      id = R.id.fragment_root_layout;
      FragmentContainerView fragmentRootLayout = rootView.findViewById(id);
      if (fragmentRootLayout == null) {
        break missingId;
      }

      id = R.id.galtalor_loading_layout;
      ConstraintLayout galtalorLoadingLayout = rootView.findViewById(id);
      if (galtalorLoadingLayout == null) {
        break missingId;
      }

      id = R.id.galtalor_toolbar_close;
      TextView galtalorToolbarClose = rootView.findViewById(id);
      if (galtalorToolbarClose == null) {
        break missingId;
      }

      id = R.id.galtalor_toolbar_title;
      TextView galtalorToolbarTitle = rootView.findViewById(id);
      if (galtalorToolbarTitle == null) {
        break missingId;
      }

      id = R.id.galtalor_upload_toolbar;
      Toolbar galtalorUploadToolbar = rootView.findViewById(id);
      if (galtalorUploadToolbar == null) {
        break missingId;
      }

      // This is the same R.id constant that ActivityMultiStepVerificationBinding uses, so both
      // layouts need a ProgressBar with this id.
      id = R.id.galtalor_verification_progress_bar;
      ProgressBar galtalorVerificationProgressBar = rootView.findViewById(id);
      if (galtalorVerificationProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityUploadDigitalDocumentBinding((ConstraintLayout) rootView,
          fragmentRootLayout, galtalorLoadingLayout, galtalorToolbarClose, galtalorToolbarTitle,
          galtalorUploadToolbar, galtalorVerificationProgressBar);
    }
    // getResourceName maps the id left from the failed lookup to its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
