/*
 * Binds the texture_view layout: its views are inflated directly into a mandatory parent, whose
 * subtree is then searched for the TextureView, and that parent serves as the root.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class TextureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView textureView;

  private TextureViewBinding(@NonNull View rootView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check rejects a null parent with a named exception, since inflation here always targets
    // a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With two arguments, inflate adds the views under parent, so bind must search parent rather
    // than a separate root. An earlier view with the same texture_view id under that parent may be
    // the one found.
    inflater.inflate(R.layout.texture_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TextureViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.texture_view;
      TextureView textureView = (TextureView) rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so whatever container was passed in is returned unchanged
      // by getRoot.
      return new TextureViewBinding(rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
