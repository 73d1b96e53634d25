/*
 * Binds the popup_select_positive_or_negative layout to typed fields. inflate turns the layout
 * resource into a view tree, and bind looks up its two action buttons, its image and its title and
 * description texts by id, then hands them to the private constructor. Both inflate overloads end
 * in bind, so a layout missing any of these views fails at creation with a NullPointerException
 * rather than leaving a null field. The object only holds references to the views and keeps no
 * other state.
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
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class PopupSelectPositiveOrNegativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopupNegativeAction;

  @NonNull
  public final Button btnPopupPositiveAction;

  @NonNull
  public final ImageView imgPopupNavigation;

  @NonNull
  public final TextView txtDescPopupNavigation;

  @NonNull
  public final TextView txtTitlePopupNavigation;

  private PopupSelectPositiveOrNegativeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopupNegativeAction, @NonNull Button btnPopupPositiveAction,
      @NonNull ImageView imgPopupNavigation, @NonNull TextView txtDescPopupNavigation,
      @NonNull TextView txtTitlePopupNavigation) {
    this.rootView = rootView;
    this.btnPopupNegativeAction = btnPopupNegativeAction;
    this.btnPopupPositiveAction = btnPopupPositiveAction;
    this.imgPopupNavigation = imgPopupNavigation;
    this.txtDescPopupNavigation = txtDescPopupNavigation;
    this.txtTitlePopupNavigation = txtTitlePopupNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPositiveOrNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false returns a root with no parent-derived layout params, left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectPositiveOrNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, only supplies layout params for the
    // root, and addView below does the attaching. This keeps root as the layout's own LinearLayout
    // instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.popup_select_positive_or_negative, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPositiveOrNegativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_popup_negative_action;
      Button btnPopupNegativeAction = (Button) rootView.findViewById(id);
      if (btnPopupNegativeAction == null) {
        break missingId;
      }

      id = R.id.btn_popup_positive_action;
      Button btnPopupPositiveAction = (Button) rootView.findViewById(id);
      if (btnPopupPositiveAction == null) {
        break missingId;
      }

      id = R.id.img_popup_navigation;
      ImageView imgPopupNavigation = (ImageView) rootView.findViewById(id);
      if (imgPopupNavigation == null) {
        break missingId;
      }

      id = R.id.txt_desc_popup_navigation;
      TextView txtDescPopupNavigation = (TextView) rootView.findViewById(id);
      if (txtDescPopupNavigation == null) {
        break missingId;
      }

      id = R.id.txt_title_popup_navigation;
      TextView txtTitlePopupNavigation = (TextView) rootView.findViewById(id);
      if (txtTitlePopupNavigation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopupSelectPositiveOrNegativeBinding((LinearLayout) rootView,
          btnPopupNegativeAction, btnPopupPositiveAction, imgPopupNavigation,
          txtDescPopupNavigation, txtTitlePopupNavigation);
    }
    // Reached only through a break, so id holds the first id not found. For example, if the
    // negative button resolves but the positive one does not, the message names
    // btn_popup_positive_action, and the image and text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
