/*
 * Binds the digital_doc_adapter_item layout, whose only bound view is its CardCustomView root, so
 * there is no child lookup and no missing-id path. getRoot and cardViewDocumentRecycler return the
 * same object, and both inflate overloads end in bind.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.galtalor.design_system.components.CardCustomView;
import co.galtalor.toolkit.R;

public final class DigitalDocAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardCustomView rootView;

  @NonNull
  public final CardCustomView cardViewDocumentRecycler;

  private DigitalDocAdapterItemBinding(@NonNull CardCustomView rootView,
      @NonNull CardCustomView cardViewDocumentRecycler) {
    this.rootView = rootView;
    this.cardViewDocumentRecycler = cardViewDocumentRecycler;
  }

  @Override
  @NonNull
  public CardCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalDocAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalDocAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.digital_doc_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalDocAdapterItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block, so this explicit check is the only guard
    // and throws NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardCustomView.
    CardCustomView cardViewDocumentRecycler = (CardCustomView) rootView;

    return new DigitalDocAdapterItemBinding((CardCustomView) rootView, cardViewDocumentRecycler);
  }
}
