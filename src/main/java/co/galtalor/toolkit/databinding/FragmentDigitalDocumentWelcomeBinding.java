/*
 * Binds the fragment_digital_document_welcome layout: a ConstraintLayout root with a Button, an
 * ImageView, two TextViews and a Guideline. Both inflate overloads funnel into bind, which
 * resolves the five ids in a fixed order and either returns an instance with every field set or
 * throws naming the first missing one. The private constructor only stores what bind found, so no
 * instance holds a null field.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class FragmentDigitalDocumentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWelcomeSingleDoc;

  @NonNull
  public final ImageView imageViewWelcomeSingleDoc;

  @NonNull
  public final TextView txtDescWelcomeSingleDoc;

  @NonNull
  public final TextView txtTitleWelcomeSingleDoc;

  /**
   * A Guideline is found by id like the other views, so it must be in the inflated hierarchy or
   * bind fails on it.
   */
  @NonNull
  public final Guideline welcomeFragmentGuideline;

  private FragmentDigitalDocumentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWelcomeSingleDoc, @NonNull ImageView imageViewWelcomeSingleDoc,
      @NonNull TextView txtDescWelcomeSingleDoc, @NonNull TextView txtTitleWelcomeSingleDoc,
      @NonNull Guideline welcomeFragmentGuideline) {
    this.rootView = rootView;
    this.btnWelcomeSingleDoc = btnWelcomeSingleDoc;
    this.imageViewWelcomeSingleDoc = imageViewWelcomeSingleDoc;
    this.txtDescWelcomeSingleDoc = txtDescWelcomeSingleDoc;
    this.txtTitleWelcomeSingleDoc = txtTitleWelcomeSingleDoc;
    this.welcomeFragmentGuideline = welcomeFragmentGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDocumentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters from the XML are not applied, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDocumentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for the root, but attaching is done by
    // hand so bind sees the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_digital_document_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDocumentWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Five lookups in this order: if the description and the guideline are both absent, the block
    // breaks at txt_desc_welcome_single_doc and the guideline is never searched.
    missingId: {
      id = R.id.btn_welcome_single_doc;
      Button btnWelcomeSingleDoc = rootView.findViewById(id);
      if (btnWelcomeSingleDoc == null) {
        break missingId;
      }

      id = R.id.image_view_welcome_single_doc;
      ImageView imageViewWelcomeSingleDoc = rootView.findViewById(id);
      if (imageViewWelcomeSingleDoc == null) {
        break missingId;
      }

      id = R.id.txt_desc_welcome_single_doc;
      TextView txtDescWelcomeSingleDoc = rootView.findViewById(id);
      if (txtDescWelcomeSingleDoc == null) {
        break missingId;
      }

      id = R.id.txt_title_welcome_single_doc;
      TextView txtTitleWelcomeSingleDoc = rootView.findViewById(id);
      if (txtTitleWelcomeSingleDoc == null) {
        break missingId;
      }

      id = R.id.welcome_fragment_guideline;
      // Assigning the generic result to Guideline inserts a cast, so a view of another class with
      // this id throws ClassCastException rather than breaking out.
      Guideline welcomeFragmentGuideline = rootView.findViewById(id);
      if (welcomeFragmentGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all five children were found.
      return new FragmentDigitalDocumentWelcomeBinding((ConstraintLayout) rootView,
          btnWelcomeSingleDoc, imageViewWelcomeSingleDoc, txtDescWelcomeSingleDoc,
          txtTitleWelcomeSingleDoc, welcomeFragmentGuideline);
    }
    // Reached only through a break, with id still set to the failing lookup, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
