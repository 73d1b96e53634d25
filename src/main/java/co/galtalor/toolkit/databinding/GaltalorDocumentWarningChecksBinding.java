/*
 * Builds a typed holder for the views of the galtalor_document_warning_checks layout. inflate
 * creates the tree from that layout and hands its root to bind. bind finds twenty child ids in
 * alphabetical order of their field names and either constructs the holder or throws, naming the
 * first id it could not find. The root must be a LinearLayoutCompat for the final cast to pass.
 * The holder keeps only references and changes no view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Binding for the galtalor_document_warning_checks layout, whose root is a LinearLayoutCompat. It
 * holds five warning rows, brightness, dark, document position, reflex and sharpness, each a
 * ConstraintLayout with an icon, a title and a description text.
 */
public final class GaltalorDocumentWarningChecksBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayoutCompat; getRoot returns this same instance with that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The five row containers, here and below, are typed ConstraintLayout; a layout that uses
   * another class under one of these ids makes the assignment in bind fail with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout warnBrightnessDocument;

  @NonNull
  public final ConstraintLayout warnDarkDocument;

  /**
   * Description texts for the five rows; bind only checks that each id exists under the root, not
   * which row container holds it.
   */
  @NonNull
  public final AppCompatTextView warnDescriptionBrightnessDocument;

  @NonNull
  public final AppCompatTextView warnDescriptionDarkDocument;

  @NonNull
  public final AppCompatTextView warnDescriptionDocumentPosition;

  @NonNull
  public final AppCompatTextView warnDescriptionReflexDocument;

  @NonNull
  public final AppCompatTextView warnDescriptionSharpnessDocument;

  @NonNull
  public final ConstraintLayout warnDocumentPosition;

  /**
   * Icon views for the five rows, each typed AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView warnIconBrightnessDocument;

  @NonNull
  public final AppCompatImageView warnIconDarkDocument;

  @NonNull
  public final AppCompatImageView warnIconDocumentPosition;

  @NonNull
  public final AppCompatImageView warnIconReflexDocument;

  @NonNull
  public final AppCompatImageView warnIconSharpnessDocument;

  @NonNull
  public final ConstraintLayout warnReflexDocument;

  @NonNull
  public final ConstraintLayout warnSharpnessDocument;

  @NonNull
  public final AppCompatTextView warnTitleBrightnessDocument;

  @NonNull
  public final AppCompatTextView warnTitleDarkDocument;

  @NonNull
  public final AppCompatTextView warnTitleDocumentPosition;

  @NonNull
  public final AppCompatTextView warnTitleReflexDocument;

  @NonNull
  public final AppCompatTextView warnTitleSharpnessDocument;

  /**
   * Takes twenty views in the same alphabetical order that bind passes them. Many share a type, so
   * swapping two arguments would still compile and quietly cross the fields. It checks nothing and
   * relies on bind for the non-null fields.
   */
  private GaltalorDocumentWarningChecksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout warnBrightnessDocument,
      @NonNull ConstraintLayout warnDarkDocument,
      @NonNull AppCompatTextView warnDescriptionBrightnessDocument,
      @NonNull AppCompatTextView warnDescriptionDarkDocument,
      @NonNull AppCompatTextView warnDescriptionDocumentPosition,
      @NonNull AppCompatTextView warnDescriptionReflexDocument,
      @NonNull AppCompatTextView warnDescriptionSharpnessDocument,
      @NonNull ConstraintLayout warnDocumentPosition,
      @NonNull AppCompatImageView warnIconBrightnessDocument,
      @NonNull AppCompatImageView warnIconDarkDocument,
      @NonNull AppCompatImageView warnIconDocumentPosition,
      @NonNull AppCompatImageView warnIconReflexDocument,
      @NonNull AppCompatImageView warnIconSharpnessDocument,
      @NonNull ConstraintLayout warnReflexDocument,
      @NonNull ConstraintLayout warnSharpnessDocument,
      @NonNull AppCompatTextView warnTitleBrightnessDocument,
      @NonNull AppCompatTextView warnTitleDarkDocument,
      @NonNull AppCompatTextView warnTitleDocumentPosition,
      @NonNull AppCompatTextView warnTitleReflexDocument,
      @NonNull AppCompatTextView warnTitleSharpnessDocument) {
    this.rootView = rootView;
    this.warnBrightnessDocument = warnBrightnessDocument;
    this.warnDarkDocument = warnDarkDocument;
    this.warnDescriptionBrightnessDocument = warnDescriptionBrightnessDocument;
    this.warnDescriptionDarkDocument = warnDescriptionDarkDocument;
    this.warnDescriptionDocumentPosition = warnDescriptionDocumentPosition;
    this.warnDescriptionReflexDocument = warnDescriptionReflexDocument;
    this.warnDescriptionSharpnessDocument = warnDescriptionSharpnessDocument;
    this.warnDocumentPosition = warnDocumentPosition;
    this.warnIconBrightnessDocument = warnIconBrightnessDocument;
    this.warnIconDarkDocument = warnIconDarkDocument;
    this.warnIconDocumentPosition = warnIconDocumentPosition;
    this.warnIconReflexDocument = warnIconReflexDocument;
    this.warnIconSharpnessDocument = warnIconSharpnessDocument;
    this.warnReflexDocument = warnReflexDocument;
    this.warnSharpnessDocument = warnSharpnessDocument;
    this.warnTitleBrightnessDocument = warnTitleBrightnessDocument;
    this.warnTitleDarkDocument = warnTitleDarkDocument;
    this.warnTitleDocumentPosition = warnTitleDocumentPosition;
    this.warnTitleReflexDocument = warnTitleReflexDocument;
    this.warnTitleSharpnessDocument = warnTitleSharpnessDocument;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container;
   * the caller adds getRoot() itself.
   */
  @NonNull
  public static GaltalorDocumentWarningChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorDocumentWarningChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed with attach false so the inflater can build layout params for
    // the root; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.galtalor_document_warning_checks, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already added to the parent.
    return bind(root);
  }

  /**
   * Runs twenty lookups in the written order, which is alphabetical by name rather than by row,
   * and stops at the first null. If the reflex row lacked both its icon and its description, the
   * description would be reported, since warnDescriptionReflexDocument is looked up before
   * warnIconReflexDocument.
   */
  @NonNull
  public static GaltalorDocumentWarningChecksBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Each break jumps past the return to the lines after this block, which therefore run only
    // when a view is missing.
    missingId: {
      id = R.id.warnBrightnessDocument;
      ConstraintLayout warnBrightnessDocument = rootView.findViewById(id);
      if (warnBrightnessDocument == null) {
        break missingId;
      }

      id = R.id.warnDarkDocument;
      ConstraintLayout warnDarkDocument = rootView.findViewById(id);
      if (warnDarkDocument == null) {
        break missingId;
      }

      id = R.id.warnDescriptionBrightnessDocument;
      AppCompatTextView warnDescriptionBrightnessDocument = rootView.findViewById(id);
      if (warnDescriptionBrightnessDocument == null) {
        break missingId;
      }

      id = R.id.warnDescriptionDarkDocument;
      AppCompatTextView warnDescriptionDarkDocument = rootView.findViewById(id);
      if (warnDescriptionDarkDocument == null) {
        break missingId;
      }

      id = R.id.warnDescriptionDocumentPosition;
      AppCompatTextView warnDescriptionDocumentPosition = rootView.findViewById(id);
      if (warnDescriptionDocumentPosition == null) {
        break missingId;
      }

      id = R.id.warnDescriptionReflexDocument;
      AppCompatTextView warnDescriptionReflexDocument = rootView.findViewById(id);
      if (warnDescriptionReflexDocument == null) {
        break missingId;
      }

      id = R.id.warnDescriptionSharpnessDocument;
      AppCompatTextView warnDescriptionSharpnessDocument = rootView.findViewById(id);
      if (warnDescriptionSharpnessDocument == null) {
        break missingId;
      }

      // The position row container falls here, between the descriptions and the icons, because the
      // order follows the names, not the rows.
      id = R.id.warnDocumentPosition;
      ConstraintLayout warnDocumentPosition = rootView.findViewById(id);
      if (warnDocumentPosition == null) {
        break missingId;
      }

      // Icons are checked as a group of five; a missing icon is reached only once every
      // description and the position row were found.
      id = R.id.warnIconBrightnessDocument;
      AppCompatImageView warnIconBrightnessDocument = rootView.findViewById(id);
      if (warnIconBrightnessDocument == null) {
        break missingId;
      }

      id = R.id.warnIconDarkDocument;
      AppCompatImageView warnIconDarkDocument = rootView.findViewById(id);
      if (warnIconDarkDocument == null) {
        break missingId;
      }

      id = R.id.warnIconDocumentPosition;
      AppCompatImageView warnIconDocumentPosition = rootView.findViewById(id);
      if (warnIconDocumentPosition == null) {
        break missingId;
      }

      id = R.id.warnIconReflexDocument;
      AppCompatImageView warnIconReflexDocument = rootView.findViewById(id);
      if (warnIconReflexDocument == null) {
        break missingId;
      }

      id = R.id.warnIconSharpnessDocument;
      AppCompatImageView warnIconSharpnessDocument = rootView.findViewById(id);
      if (warnIconSharpnessDocument == null) {
        break missingId;
      }

      id = R.id.warnReflexDocument;
      ConstraintLayout warnReflexDocument = rootView.findViewById(id);
      if (warnReflexDocument == null) {
        break missingId;
      }

      id = R.id.warnSharpnessDocument;
      ConstraintLayout warnSharpnessDocument = rootView.findViewById(id);
      if (warnSharpnessDocument == null) {
        break missingId;
      }

      // The five titles come last; a missing title is reported only if every container,
      // description and icon was found first.
      id = R.id.warnTitleBrightnessDocument;
      AppCompatTextView warnTitleBrightnessDocument = rootView.findViewById(id);
      if (warnTitleBrightnessDocument == null) {
        break missingId;
      }

      id = R.id.warnTitleDarkDocument;
      AppCompatTextView warnTitleDarkDocument = rootView.findViewById(id);
      if (warnTitleDarkDocument == null) {
        break missingId;
      }

      id = R.id.warnTitleDocumentPosition;
      AppCompatTextView warnTitleDocumentPosition = rootView.findViewById(id);
      if (warnTitleDocumentPosition == null) {
        break missingId;
      }

      id = R.id.warnTitleReflexDocument;
      AppCompatTextView warnTitleReflexDocument = rootView.findViewById(id);
      if (warnTitleReflexDocument == null) {
        break missingId;
      }

      id = R.id.warnTitleSharpnessDocument;
      AppCompatTextView warnTitleSharpnessDocument = rootView.findViewById(id);
      if (warnTitleSharpnessDocument == null) {
        break missingId;
      }

      // Reached only with all twenty views found; the LinearLayoutCompat cast is applied here,
      // after every id check.
      return new GaltalorDocumentWarningChecksBinding((LinearLayoutCompat) rootView,
          warnBrightnessDocument, warnDarkDocument, warnDescriptionBrightnessDocument,
          warnDescriptionDarkDocument, warnDescriptionDocumentPosition,
          warnDescriptionReflexDocument, warnDescriptionSharpnessDocument, warnDocumentPosition,
          warnIconBrightnessDocument, warnIconDarkDocument, warnIconDocumentPosition,
          warnIconReflexDocument, warnIconSharpnessDocument, warnReflexDocument,
          warnSharpnessDocument, warnTitleBrightnessDocument, warnTitleDarkDocument,
          warnTitleDocumentPosition, warnTitleReflexDocument, warnTitleSharpnessDocument);
    }
    // id still holds the last id tried, so getResourceName yields the package:type/entry name of
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
