/*
 * Binds the item_mod layout, a ConstraintLayout root holding a download button, a shaped picture
 * and a title, to typed fields. inflate builds the layout and passes its root to bind, which
 * returns a binding only when all three views are found by id.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import micraft.zombies.apocalypse.R;

public final class ItemModBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonModItemDownload;

  /**
   * Typed as ShapeableImageView, so the view with this id in the layout must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageViewModItemPicture;

  @NonNull
  public final TextView textViewModItemTitle;

  private ItemModBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonModItemDownload,
      @NonNull ShapeableImageView imageViewModItemPicture, @NonNull TextView textViewModItemTitle) {
    this.rootView = rootView;
    this.buttonModItemDownload = buttonModItemDownload;
    this.imageViewModItemPicture = imageViewModItemPicture;
    this.textViewModItemTitle = textViewModItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root is left unattached.
   */
  @NonNull
  public static ItemModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mod, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The three lookups stop at the first miss. For example, a missing picture leaves id as
    // R.id.imageViewModItemPicture and skips the title lookup.
    missingId: {
      id = R.id.buttonModItemDownload;
      MaterialButton buttonModItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonModItemDownload == null) {
        break missingId;
      }

      id = R.id.imageViewModItemPicture;
      ShapeableImageView imageViewModItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewModItemPicture == null) {
        break missingId;
      }

      id = R.id.textViewModItemTitle;
      TextView textViewModItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewModItemTitle == null) {
        break missingId;
      }

      return new ItemModBinding((ConstraintLayout) rootView, buttonModItemDownload,
          imageViewModItemPicture, textViewModItemTitle);
    }
    // The message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
