/*
 * Binds the item_file layout, a ConstraintLayout root with one icon and one title view, to typed
 * fields. bind throws a NullPointerException naming the first of the two ids it cannot find.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import micraft.zombies.apocalypse.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFileItemIcon;

  @NonNull
  public final TextView textViewFileItemTitle;

  /**
   * Private; instances come only from bind, after both child views are found.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFileItemIcon, @NonNull TextView textViewFileItemTitle) {
    this.rootView = rootView;
    this.imageViewFileItemIcon = imageViewFileItemIcon;
    this.textViewFileItemTitle = textViewFileItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached. With attachToParent true it is then added to parent,
   * which must not be null.
   */
  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The icon is looked up before the title, so when both are missing the error names
    // imageViewFileItemIcon.
    missingId: {
      id = R.id.imageViewFileItemIcon;
      ImageView imageViewFileItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFileItemIcon == null) {
        break missingId;
      }

      id = R.id.textViewFileItemTitle;
      TextView textViewFileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFileBinding((ConstraintLayout) rootView, imageViewFileItemIcon,
          textViewFileItemTitle);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
