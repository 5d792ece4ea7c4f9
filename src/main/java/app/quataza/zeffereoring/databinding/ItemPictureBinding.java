/*
 * Wraps the item_picture layout, whose root is a single ImageView, in a binding that exposes only
 * that root.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import micraft.zombies.apocalypse.R;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemPictureBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child views to look up, so bind only checks the argument and casts it.
   */
  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Rejects a null rootView despite the annotation, throwing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be an ImageView, or this cast throws ClassCastException.
    return new ItemPictureBinding((ImageView) rootView);
  }
}
