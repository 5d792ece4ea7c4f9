/*
 * Gives typed access to the inflated fragment_home layout: the header, the info button, the banner
 * frame, the Yandex banner view, the mod list and its progress bar. Every inflate path ends in
 * bind. bind looks up the seven child views in a fixed order and stops at the first missing one,
 * throwing NullPointerException with that view's resource name. All fields are final and set once
 * in the private constructor, so a binding never holds a partly filled set of views.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import micraft.zombies.apocalypse.R;

/**
 * Binds R.layout.fragment_home, rooted at a ConstraintLayout. Every view is required.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imageViewButtonInfo;

  @NonNull
  public final LinearLayout layoutBanners;

  @NonNull
  public final LinearLayout layoutHomeHeader;

  @NonNull
  public final ProgressBar progressBarMods;

  @NonNull
  public final RecyclerView recyclerViewMods;

  /**
   * Bound like the other views, so bind fails if the layout has no viewYandex.
   */
  @NonNull
  public final BannerAdView viewYandex;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameBanner,
      @NonNull ImageView imageViewButtonInfo,
      @NonNull LinearLayout layoutBanners,
      @NonNull LinearLayout layoutHomeHeader,
      @NonNull ProgressBar progressBarMods,
      @NonNull RecyclerView recyclerViewMods,
      @NonNull BannerAdView viewYandex) {
    this.rootView = rootView;
    this.frameBanner = frameBanner;
    this.imageViewButtonInfo = imageViewButtonInfo;
    this.layoutBanners = layoutBanners;
    this.layoutHomeHeader = layoutHomeHeader;
    this.progressBarMods = progressBarMods;
    this.recyclerViewMods = recyclerViewMods;
    this.viewYandex = viewYandex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to the parent only when asked; bind always runs on
    // the inflated root, never on the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: any null lookup breaks out to the error path below, and reaching the return
    // means all seven views were found.
    missingId: {
      id = R.id.frameBanner;
      // findChildViewById searches below rootView for the id and returns null when no view has it.
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imageViewButtonInfo;
      ImageView imageViewButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewButtonInfo == null) {
        break missingId;
      }

      id = R.id.layoutBanners;
      LinearLayout layoutBanners = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanners == null) {
        break missingId;
      }

      id = R.id.layoutHomeHeader;
      LinearLayout layoutHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeHeader == null) {
        break missingId;
      }

      id = R.id.progressBarMods;
      ProgressBar progressBarMods = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMods == null) {
        break missingId;
      }

      id = R.id.recyclerViewMods;
      RecyclerView recyclerViewMods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMods == null) {
        break missingId;
      }

      id = R.id.viewYandex;
      BannerAdView viewYandex = ViewBindings.findChildViewById(rootView, id);
      if (viewYandex == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, frameBanner,
          imageViewButtonInfo, layoutBanners, layoutHomeHeader, progressBarMods, recyclerViewMods,
          viewYandex);
    }
    // Reached only through a break. Example: if frameBanner is found but imageViewButtonInfo is
    // not, id still holds R.id.imageViewButtonInfo, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
