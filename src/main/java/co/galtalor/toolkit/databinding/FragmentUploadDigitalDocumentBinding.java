/*
 * Binds the fragment_upload_digital_document layout, turning three image views, two text views, a
 * button and a linear layout into typed final fields. Inflation goes through bind, which looks up
 * each of the seven ids under the root in order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is taken as a
 * ConstraintLayout.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class FragmentUploadDigitalDocumentBinding implements ViewBinding {
  /**
   * The view handed to bind, and the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id galtalor_check_upload. Like the other fields here, the XML id uses
   * underscores, while the field name drops them and uses camel case.
   */
  @NonNull
  public final ImageView galtalorCheckUpload;

  @NonNull
  public final ImageView galtalorCheckUploadFile;

  @NonNull
  public final ImageView galtalorImgWelcomeUpload;

  @NonNull
  public final TextView galtalorLocalizeDoc;

  @NonNull
  public final TextView galtalorLocalizeFormat;

  @NonNull
  public final Button galtalorUploadDocButton;

  /**
   * Looked up by the id testeeee and typed as LinearLayout. The view with that id must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout testeeee;

  private FragmentUploadDigitalDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView galtalorCheckUpload, @NonNull ImageView galtalorCheckUploadFile,
      @NonNull ImageView galtalorImgWelcomeUpload, @NonNull TextView galtalorLocalizeDoc,
      @NonNull TextView galtalorLocalizeFormat, @NonNull Button galtalorUploadDocButton,
      @NonNull LinearLayout testeeee) {
    this.rootView = rootView;
    this.galtalorCheckUpload = galtalorCheckUpload;
    this.galtalorCheckUploadFile = galtalorCheckUploadFile;
    this.galtalorImgWelcomeUpload = galtalorImgWelcomeUpload;
    this.galtalorLocalizeDoc = galtalorLocalizeDoc;
    this.galtalorLocalizeFormat = galtalorLocalizeFormat;
    this.galtalorUploadDocButton = galtalorUploadDocButton;
    this.testeeee = testeeee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDigitalDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is supplied and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDigitalDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_digital_document, parent, false);
    // With attachToParent true, the parent must be non-null. The view is added before bind runs,
    // so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDigitalDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks out of this block, which skips the constructor call and leaves
    // id at the failing lookup.
    missingId: {
      id = R.id.galtalor_check_upload;
      ImageView galtalorCheckUpload = rootView.findViewById(id);
      if (galtalorCheckUpload == null) {
        break missingId;
      }

      id = R.id.galtalor_check_upload_file;
      ImageView galtalorCheckUploadFile = rootView.findViewById(id);
      if (galtalorCheckUploadFile == null) {
        break missingId;
      }

      id = R.id.galtalor_img_welcome_upload;
      ImageView galtalorImgWelcomeUpload = rootView.findViewById(id);
      if (galtalorImgWelcomeUpload == null) {
        break missingId;
      }

      id = R.id.galtalor_localize_doc;
      TextView galtalorLocalizeDoc = rootView.findViewById(id);
      if (galtalorLocalizeDoc == null) {
        break missingId;
      }

      id = R.id.galtalor_localize_format;
      TextView galtalorLocalizeFormat = rootView.findViewById(id);
      if (galtalorLocalizeFormat == null) {
        break missingId;
      }

      // If the button is the first absent view, id is R.id.galtalor_upload_doc_button at the
      // break, and the message ends in ":id/galtalor_upload_doc_button".
      id = R.id.galtalor_upload_doc_button;
      Button galtalorUploadDocButton = rootView.findViewById(id);
      if (galtalorUploadDocButton == null) {
        break missingId;
      }

      id = R.id.testeeee;
      LinearLayout testeeee = rootView.findViewById(id);
      if (testeeee == null) {
        break missingId;
      }

      return new FragmentUploadDigitalDocumentBinding((ConstraintLayout) rootView, galtalorCheckUpload,
          galtalorCheckUploadFile, galtalorImgWelcomeUpload, galtalorLocalizeDoc, galtalorLocalizeFormat,
          galtalorUploadDocButton, testeeee);
    }
    // Only the missing-view path reaches here. getResourceName yields the package:id/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
