/*
 * Builds a typed holder for the views of the galtalor_doc_option_view layout. inflate creates the
 * tree and passes its root to bind, which finds six child ids in order and throws, naming the
 * first one missing. The seventh field, the background, is the root itself and needs no lookup.
 * The holder only stores the references it is given.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Binding for the galtalor_doc_option_view layout; galtalorDocOptionViewBackground is the root view
 * itself, not a child, so it and getRoot return the same object.
 */
public final class GaltalorDocOptionViewBinding implements ViewBinding {
  /**
   * Same object as galtalorDocOptionViewBackground; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView galtalorDocOptionIcon;

  @NonNull
  public final ImageView galtalorDocOptionIconBackground;

  @NonNull
  public final ConstraintLayout galtalorDocOptionInfoContainer;

  /**
   * Held as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View galtalorDocOptionSplitBorder;

  @NonNull
  public final TextView galtalorDocOptionSubtitle;

  @NonNull
  public final TextView galtalorDocOptionTitle;

  @NonNull
  public final ConstraintLayout galtalorDocOptionViewBackground;

  /**
   * Private and called only from bind; it checks nothing, relying on bind's null checks for the
   * non-null fields.
   */
  private GaltalorDocOptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView galtalorDocOptionIcon, @NonNull ImageView galtalorDocOptionIconBackground,
      @NonNull ConstraintLayout galtalorDocOptionInfoContainer,
      @NonNull View galtalorDocOptionSplitBorder, @NonNull TextView galtalorDocOptionSubtitle,
      @NonNull TextView galtalorDocOptionTitle,
      @NonNull ConstraintLayout galtalorDocOptionViewBackground) {
    this.rootView = rootView;
    this.galtalorDocOptionIcon = galtalorDocOptionIcon;
    this.galtalorDocOptionIconBackground = galtalorDocOptionIconBackground;
    this.galtalorDocOptionInfoContainer = galtalorDocOptionInfoContainer;
    this.galtalorDocOptionSplitBorder = galtalorDocOptionSplitBorder;
    this.galtalorDocOptionSubtitle = galtalorDocOptionSubtitle;
    this.galtalorDocOptionTitle = galtalorDocOptionTitle;
    this.galtalorDocOptionViewBackground = galtalorDocOptionViewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() somewhere itself.
   */
  @NonNull
  public static GaltalorDocOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorDocOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater set the root's layout params; attaching is done by
    // addView below, only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.galtalor_doc_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorDocOptionViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Six lookups in written order; if the title were the only id missing, the first five would
    // pass and the break would leave id at R.id.galtalorDocOptionTitle.
    missingId: {
      id = R.id.galtalorDocOptionIcon;
      ImageView galtalorDocOptionIcon = rootView.findViewById(id);
      if (galtalorDocOptionIcon == null) {
        break missingId;
      }

      id = R.id.galtalorDocOptionIconBackground;
      ImageView galtalorDocOptionIconBackground = rootView.findViewById(id);
      if (galtalorDocOptionIconBackground == null) {
        break missingId;
      }

      id = R.id.galtalorDocOptionInfoContainer;
      ConstraintLayout galtalorDocOptionInfoContainer = rootView.findViewById(id);
      if (galtalorDocOptionInfoContainer == null) {
        break missingId;
      }

      id = R.id.galtalorDocOptionSplitBorder;
      View galtalorDocOptionSplitBorder = rootView.findViewById(id);
      if (galtalorDocOptionSplitBorder == null) {
        break missingId;
      }

      id = R.id.galtalorDocOptionSubtitle;
      TextView galtalorDocOptionSubtitle = rootView.findViewById(id);
      if (galtalorDocOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.galtalorDocOptionTitle;
      TextView galtalorDocOptionTitle = rootView.findViewById(id);
      if (galtalorDocOptionTitle == null) {
        break missingId;
      }

      // No lookup is done for the background, so it can never cause the missing-view error; a root
      // that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout galtalorDocOptionViewBackground = (ConstraintLayout) rootView;

      return new GaltalorDocOptionViewBinding((ConstraintLayout) rootView, galtalorDocOptionIcon,
          galtalorDocOptionIconBackground, galtalorDocOptionInfoContainer, galtalorDocOptionSplitBorder,
          galtalorDocOptionSubtitle, galtalorDocOptionTitle, galtalorDocOptionViewBackground);
    }
    // Reached only by a break; id then holds the id of the view that was not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
