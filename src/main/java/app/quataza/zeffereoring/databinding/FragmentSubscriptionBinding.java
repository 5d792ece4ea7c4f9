/*
 * Binds the fragment_subscription layout, rooted in a NestedScrollView, to nine typed view fields.
 * Callers use inflate to build and bind in one step, or call bind on a view inflated elsewhere.
 * bind looks up each of the nine ids in turn and either returns a binding with all fields set or
 * throws, naming the first id it cannot find.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import micraft.zombies.apocalypse.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as an ImageView rather than a button; this class attaches no click listener to it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnTry;

  @NonNull
  public final ImageView iconPremium;

  @NonNull
  public final ImageView listStroke;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvThird;

  /**
   * Only bind calls this, so each argument is already known to be non-null.
   */
  private FragmentSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnTry, @NonNull ImageView iconPremium,
      @NonNull ImageView listStroke, @NonNull TextView tvFirst, @NonNull TextView tvHeader,
      @NonNull TextView tvSecond, @NonNull TextView tvSubInfo, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTry = btnTry;
    this.iconPremium = iconPremium;
    this.listStroke = listStroke;
    this.tvFirst = tvFirst;
    this.tvHeader = tvHeader;
    this.tvSecond = tvSecond;
    this.tvSubInfo = tvSubInfo;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the root is returned unattached and without
   * layout params from a parent.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving the hierarchy untouched. Attaching is done below instead.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // A failed lookup breaks to the code after this block. For example, a layout without tvSubInfo
    // passes the first seven lookups and breaks with id set to R.id.tvSubInfo.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTry;
      MaterialButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.iconPremium;
      ImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.listStroke;
      ImageView listStroke = ViewBindings.findChildViewById(rootView, id);
      if (listStroke == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSubInfo;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentSubscriptionBinding((NestedScrollView) rootView, btnClose, btnTry,
          iconPremium, listStroke, tvFirst, tvHeader, tvSecond, tvSubInfo, tvThird);
    }
    // The NullPointerException carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
