/*
 * Binds the galtalor_side_doc_option_view layout: two ImageViews, two TextViews, a plain View and
 * a nested ConstraintLayout under a ConstraintLayout root. The inflate overloads build the tree
 * from that layout and pass its root to bind. bind resolves the six child ids in a fixed order and
 * throws, naming the first id it cannot find. The root serves two roles, because getRoot and
 * galtalorSideDocOptionViewBackground return the same ConstraintLayout object. Any change made
 * through either one affects that single view.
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
 * Holds the views of the galtalor_side_doc_option_view layout; every field is checked non-null in
 * bind() before it is stored.
 */
public final class GaltalorSideDocOptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout galtalorSideDocOptionContainer;

  @NonNull
  public final ImageView galtalorSideDocOptionIcon;

  @NonNull
  public final ImageView galtalorSideDocOptionIconBackground;

  @NonNull
  public final View galtalorSideDocOptionSplitBorder;

  @NonNull
  public final TextView galtalorSideDocOptionSubtitle;

  @NonNull
  public final TextView galtalorSideDocOptionTitle;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout galtalorSideDocOptionViewBackground;

  private GaltalorSideDocOptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galtalorSideDocOptionContainer,
      @NonNull ImageView galtalorSideDocOptionIcon,
      @NonNull ImageView galtalorSideDocOptionIconBackground,
      @NonNull View galtalorSideDocOptionSplitBorder, @NonNull TextView galtalorSideDocOptionSubtitle,
      @NonNull TextView galtalorSideDocOptionTitle,
      @NonNull ConstraintLayout galtalorSideDocOptionViewBackground) {
    this.rootView = rootView;
    this.galtalorSideDocOptionContainer = galtalorSideDocOptionContainer;
    this.galtalorSideDocOptionIcon = galtalorSideDocOptionIcon;
    this.galtalorSideDocOptionIconBackground = galtalorSideDocOptionIconBackground;
    this.galtalorSideDocOptionSplitBorder = galtalorSideDocOptionSplitBorder;
    this.galtalorSideDocOptionSubtitle = galtalorSideDocOptionSubtitle;
    this.galtalorSideDocOptionTitle = galtalorSideDocOptionTitle;
    this.galtalorSideDocOptionViewBackground = galtalorSideDocOptionViewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorSideDocOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; with no parent, its own layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorSideDocOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which calls
    // parent directly, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.galtalor_side_doc_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorSideDocOptionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is checked first, so it is the one reported when bind gets a view whose
      // children carry none of these ids.
      id = R.id.galtalorSideDocOptionContainer;
      ConstraintLayout galtalorSideDocOptionContainer = rootView.findViewById(id);
      if (galtalorSideDocOptionContainer == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocOptionIcon;
      ImageView galtalorSideDocOptionIcon = rootView.findViewById(id);
      if (galtalorSideDocOptionIcon == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocOptionIconBackground;
      ImageView galtalorSideDocOptionIconBackground = rootView.findViewById(id);
      if (galtalorSideDocOptionIconBackground == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocOptionSplitBorder;
      View galtalorSideDocOptionSplitBorder = rootView.findViewById(id);
      if (galtalorSideDocOptionSplitBorder == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocOptionSubtitle;
      TextView galtalorSideDocOptionSubtitle = rootView.findViewById(id);
      if (galtalorSideDocOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.galtalorSideDocOptionTitle;
      TextView galtalorSideDocOptionTitle = rootView.findViewById(id);
      if (galtalorSideDocOptionTitle == null) {
        break missingId;
      }

      // No lookup and no null check here; the root is the background. This cast and the one below
      // both need the root to be a ConstraintLayout.
      ConstraintLayout galtalorSideDocOptionViewBackground = (ConstraintLayout) rootView;

      return new GaltalorSideDocOptionViewBinding((ConstraintLayout) rootView,
          galtalorSideDocOptionContainer, galtalorSideDocOptionIcon, galtalorSideDocOptionIconBackground,
          galtalorSideDocOptionSplitBorder, galtalorSideDocOptionSubtitle, galtalorSideDocOptionTitle,
          galtalorSideDocOptionViewBackground);
    }
    // Reached only through a break, with id set to the lookup that failed. Example: the container,
    // icon, icon background and split border are found but the subtitle is not. id is then
    // R.id.galtalorSideDocOptionSubtitle, so the message ends in id/galtalorSideDocOptionSubtitle
    // and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
