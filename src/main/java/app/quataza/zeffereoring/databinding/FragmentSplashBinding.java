/*
 * Binds the fragment_splash layout, whose root is a ConstraintLayout, to six typed view fields.
 * inflate builds the layout and hands its root to bind, which resolves each view by id and returns
 * a binding only when all six are found.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import micraft.zombies.apocalypse.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; the six views below are searched for inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final ProgressBar progressBarSplash;

  @NonNull
  public final TextView textViewMoto1;

  @NonNull
  public final TextView textViewMoto2;

  @NonNull
  public final TextView textViewMoto3;

  @NonNull
  public final TextView textViewMoto4;

  /**
   * Reached only from bind, after every reference has been checked for null.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUpdate, @NonNull ProgressBar progressBarSplash,
      @NonNull TextView textViewMoto1, @NonNull TextView textViewMoto2,
      @NonNull TextView textViewMoto3, @NonNull TextView textViewMoto4) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.progressBarSplash = progressBarSplash;
    this.textViewMoto1 = textViewMoto1;
    this.textViewMoto2 = textViewMoto2;
    this.textViewMoto3 = textViewMoto3;
    this.textViewMoto4 = textViewMoto4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand if asked. A true
   * attachToParent with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Lookups run in field order, so when several views are missing, only the first is reported;
    // buttonUpdate is checked before progressBarSplash, and so on.
    missingId: {
      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.progressBarSplash;
      ProgressBar progressBarSplash = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSplash == null) {
        break missingId;
      }

      id = R.id.textViewMoto1;
      TextView textViewMoto1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoto1 == null) {
        break missingId;
      }

      id = R.id.textViewMoto2;
      TextView textViewMoto2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoto2 == null) {
        break missingId;
      }

      id = R.id.textViewMoto3;
      TextView textViewMoto3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoto3 == null) {
        break missingId;
      }

      id = R.id.textViewMoto4;
      TextView textViewMoto4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoto4 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type raises
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, buttonUpdate, progressBarSplash,
          textViewMoto1, textViewMoto2, textViewMoto3, textViewMoto4);
    }
    // id still holds the failed lookup, for example R.id.textViewMoto3 when only that view is
    // absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
