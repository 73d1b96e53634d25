/*
 * Holds direct references to the views of the galtalor_activity_document_preview layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind resolves every required child ID under the root and hands
 * the results to the private constructor. A binding therefore exists only when all seventeen child
 * views were found, so each public field is non-null for the binding's lifetime. There are no
 * static fields, so each inflate or bind call performs a fresh lookup.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class GaltalorActivityDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind and is final, so
   * callers can use it without null checks.
   */
  @NonNull
  public final LinearLayoutCompat baseConstraintLayout;

  @NonNull
  public final LinearLayoutCompat buttonsConstraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat containerToolbarDocument;

  @NonNull
  public final TextView galtalorDocumentPreviewTopMessage;

  @NonNull
  public final CardView galtalorLivenessCaptureContainer;

  @NonNull
  public final ConstraintLayout galtalorLivenessCaptureLayout;

  @NonNull
  public final AppCompatImageView galtalorPreviewPicture;

  @NonNull
  public final Toolbar galtalorValidationToolbar;

  @NonNull
  public final AppCompatTextView galtalorValidationToolbarTitle;

  @NonNull
  public final AppCompatTextView galtalorWarningDescription;

  @NonNull
  public final AppCompatImageView galtalorWarningIcon;

  @NonNull
  public final ConstraintLayout galtalorWarningLayout;

  @NonNull
  public final AppCompatTextView galtalorWarningTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendAnywayButton;

  @NonNull
  public final RelativeLayout tryAnotherTimeButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing and stores the references as given.
   */
  private GaltalorActivityDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat baseConstraintLayout,
      @NonNull LinearLayoutCompat buttonsConstraintLayout,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayoutCompat containerToolbarDocument,
      @NonNull TextView galtalorDocumentPreviewTopMessage,
      @NonNull CardView galtalorLivenessCaptureContainer,
      @NonNull ConstraintLayout galtalorLivenessCaptureLayout,
      @NonNull AppCompatImageView galtalorPreviewPicture, @NonNull Toolbar galtalorValidationToolbar,
      @NonNull AppCompatTextView galtalorValidationToolbarTitle,
      @NonNull AppCompatTextView galtalorWarningDescription,
      @NonNull AppCompatImageView galtalorWarningIcon, @NonNull ConstraintLayout galtalorWarningLayout,
      @NonNull AppCompatTextView galtalorWarningTitle, @NonNull ScrollView scrollView,
      @NonNull Button sendAnywayButton, @NonNull RelativeLayout tryAnotherTimeButton) {
    this.rootView = rootView;
    this.baseConstraintLayout = baseConstraintLayout;
    this.buttonsConstraintLayout = buttonsConstraintLayout;
    this.constraintLayout = constraintLayout;
    this.containerToolbarDocument = containerToolbarDocument;
    this.galtalorDocumentPreviewTopMessage = galtalorDocumentPreviewTopMessage;
    this.galtalorLivenessCaptureContainer = galtalorLivenessCaptureContainer;
    this.galtalorLivenessCaptureLayout = galtalorLivenessCaptureLayout;
    this.galtalorPreviewPicture = galtalorPreviewPicture;
    this.galtalorValidationToolbar = galtalorValidationToolbar;
    this.galtalorValidationToolbarTitle = galtalorValidationToolbarTitle;
    this.galtalorWarningDescription = galtalorWarningDescription;
    this.galtalorWarningIcon = galtalorWarningIcon;
    this.galtalorWarningLayout = galtalorWarningLayout;
    this.galtalorWarningTitle = galtalorWarningTitle;
    this.scrollView = scrollView;
    this.sendAnywayButton = sendAnywayButton;
    this.tryAnotherTimeButton = tryAnotherTimeButton;
  }

  /**
   * Returns the same object bind received as its root, so whatever the caller attaches this to
   * contains every view the fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent and is not
   * attached, leaving the caller to place getRoot.
   */
  @NonNull
  public static GaltalorActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and attaches afterwards, so the binding always wraps the
   * inflated layout root rather than the parent, which LayoutInflater returns when it attaches.
   * attachToParent true needs a non-null parent, since a null parent makes the addView call throw
   * NullPointerException.
   */
  @NonNull
  public static GaltalorActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout parameters for the root; the view is not added
    // yet.
    View root = inflater.inflate(R.layout.galtalor_activity_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required ID fails here with
    // NullPointerException even though inflation succeeded.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs. findViewById checks the view itself and
   * its descendants, so an ID may sit at any depth.
   */
  @NonNull
  public static GaltalorActivityDocumentPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // id is overwritten before every lookup, so at a break it holds exactly the ID that came back
    // null. For example, if the first two views resolve but constraintLayout does not, id equals
    // R.id.constraintLayout on exit.
    missingId: {
      id = R.id.baseConstraintLayout;
      // findViewById is generic, so a view with this ID but of another class fails the implicit
      // cast with ClassCastException rather than being reported as missing.
      LinearLayoutCompat baseConstraintLayout = rootView.findViewById(id);
      if (baseConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buttonsConstraintLayout;
      LinearLayoutCompat buttonsConstraintLayout = rootView.findViewById(id);
      if (buttonsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.containerToolbarDocument;
      LinearLayoutCompat containerToolbarDocument = rootView.findViewById(id);
      if (containerToolbarDocument == null) {
        break missingId;
      }

      id = R.id.galtalorDocumentPreviewTopMessage;
      TextView galtalorDocumentPreviewTopMessage = rootView.findViewById(id);
      if (galtalorDocumentPreviewTopMessage == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessCaptureContainer;
      CardView galtalorLivenessCaptureContainer = rootView.findViewById(id);
      if (galtalorLivenessCaptureContainer == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessCaptureLayout;
      ConstraintLayout galtalorLivenessCaptureLayout = rootView.findViewById(id);
      if (galtalorLivenessCaptureLayout == null) {
        break missingId;
      }

      id = R.id.galtalorPreviewPicture;
      AppCompatImageView galtalorPreviewPicture = rootView.findViewById(id);
      if (galtalorPreviewPicture == null) {
        break missingId;
      }

      id = R.id.galtalorValidationToolbar;
      Toolbar galtalorValidationToolbar = rootView.findViewById(id);
      if (galtalorValidationToolbar == null) {
        break missingId;
      }

      id = R.id.galtalorValidationToolbarTitle;
      AppCompatTextView galtalorValidationToolbarTitle = rootView.findViewById(id);
      if (galtalorValidationToolbarTitle == null) {
        break missingId;
      }

      id = R.id.galtalorWarningDescription;
      AppCompatTextView galtalorWarningDescription = rootView.findViewById(id);
      if (galtalorWarningDescription == null) {
        break missingId;
      }

      id = R.id.galtalorWarningIcon;
      AppCompatImageView galtalorWarningIcon = rootView.findViewById(id);
      if (galtalorWarningIcon == null) {
        break missingId;
      }

      id = R.id.galtalorWarningLayout;
      ConstraintLayout galtalorWarningLayout = rootView.findViewById(id);
      if (galtalorWarningLayout == null) {
        break missingId;
      }

      id = R.id.galtalorWarningTitle;
      AppCompatTextView galtalorWarningTitle = rootView.findViewById(id);
      if (galtalorWarningTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendAnywayButton;
      Button sendAnywayButton = rootView.findViewById(id);
      if (sendAnywayButton == null) {
        break missingId;
      }

      id = R.id.tryAnotherTimeButton;
      RelativeLayout tryAnotherTimeButton = rootView.findViewById(id);
      if (tryAnotherTimeButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root itself to be
      // a ConstraintLayout and throws ClassCastException for any other root, even with every child
      // present.
      return new GaltalorActivityDocumentPreviewBinding((ConstraintLayout) rootView,
          baseConstraintLayout, buttonsConstraintLayout, constraintLayout, containerToolbarDocument,
          galtalorDocumentPreviewTopMessage, galtalorLivenessCaptureContainer,
          galtalorLivenessCaptureLayout, galtalorPreviewPicture, galtalorValidationToolbar,
          galtalorValidationToolbarTitle, galtalorWarningDescription, galtalorWarningIcon,
          galtalorWarningLayout, galtalorWarningTitle, scrollView, sendAnywayButton,
          tryAnotherTimeButton);
    }
    // Turns the numeric ID into its full package:type/entry name so the message identifies the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
