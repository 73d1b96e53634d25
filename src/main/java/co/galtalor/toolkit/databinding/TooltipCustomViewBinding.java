/*
 * Binds the tooltip_custom_view layout. inflate creates the view tree, and bind looks up rlv2, the
 * card and its text view by id, returning a binding only when all three exist. The root is a
 * ConstraintLayout, held privately and returned by getRoot. The first missing view ends binding
 * with a NullPointerException that names its resource.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class TooltipCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rlv2;

  @NonNull
  public final CardView tooltipCardView;

  @NonNull
  public final TextView tooltipTextView;

  private TooltipCustomViewBinding(@NonNull ConstraintLayout rootView, @NonNull View rlv2,
      @NonNull CardView tooltipCardView, @NonNull TextView tooltipTextView) {
    this.rootView = rootView;
    this.rlv2 = rlv2;
    this.tooltipCardView = tooltipCardView;
    this.tooltipTextView = tooltipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind gets the layout's own root; the parent, if any, only supplies
    // layout params, and addView attaches it.
    View root = inflater.inflate(R.layout.tooltip_custom_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCustomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rlv2;
      // rlv2 is kept as a plain View with no cast, so a view of any type with that id satisfies
      // the lookup.
      View rlv2 = rootView.findViewById(id);
      if (rlv2 == null) {
        break missingId;
      }

      id = R.id.tooltip_card_view;
      CardView tooltipCardView = (CardView) rootView.findViewById(id);
      if (tooltipCardView == null) {
        break missingId;
      }

      id = R.id.tooltip_text_view;
      TextView tooltipTextView = (TextView) rootView.findViewById(id);
      if (tooltipTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TooltipCustomViewBinding((ConstraintLayout) rootView, rlv2, tooltipCardView,
          tooltipTextView);
    }
    // id holds whichever lookup broke out. For example, a missing tooltip_card_view stops binding
    // before the text view is searched, so the message names only the card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
