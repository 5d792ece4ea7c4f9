/*
 * Holds typed references to the ten views of the fragment_mod layout, which has a ScrollView root,
 * so callers reach them without repeated lookups. A caller gets an instance from inflate, which
 * builds the layout and passes its root to bind, or calls bind directly on a root view inflated
 * elsewhere. bind looks up every view by id and either returns a complete binding or throws, so no
 * field of a returned instance is null.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;
import com.yandex.mobile.ads.banner.BannerAdView;

import micraft.zombies.apocalypse.R;

public final class FragmentModBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind searches for every other view beneath this root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonModDownload;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imageViewModCancel;

  @NonNull
  public final ImageView imageViewModPicture;

  @NonNull
  public final ProgressBar progressBarMod;

  @NonNull
  public final SliderView sliderViewModPictures;

  @NonNull
  public final TextView textViewModDescription;

  @NonNull
  public final TextView textViewModTitle;

  @NonNull
  public final TextView textViewProgressStatus;

  @NonNull
  public final BannerAdView viewYandex;

  /**
   * Private, so instances come only from bind, which has checked every argument before calling it.
   */
  private FragmentModBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonModDownload,
      @NonNull FrameLayout frameBanner, @NonNull ImageView imageViewModCancel,
      @NonNull ImageView imageViewModPicture, @NonNull ProgressBar progressBarMod,
      @NonNull SliderView sliderViewModPictures, @NonNull TextView textViewModDescription,
      @NonNull TextView textViewModTitle, @NonNull TextView textViewProgressStatus,
      @NonNull BannerAdView viewYandex) {
    this.rootView = rootView;
    this.buttonModDownload = buttonModDownload;
    this.frameBanner = frameBanner;
    this.imageViewModCancel = imageViewModCancel;
    this.imageViewModPicture = imageViewModPicture;
    this.progressBarMod = progressBarMod;
    this.sliderViewModPictures = sliderViewModPictures;
    this.textViewModDescription = textViewModDescription;
    this.textViewModTitle = textViewModTitle;
    this.textViewProgressStatus = textViewProgressStatus;
    this.viewYandex = viewYandex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is left unattached.
   */
  @NonNull
  public static FragmentModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the layout's own root
    // rather than parent. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mod, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw, with
    // id still holding the lookup that failed. For example, if textViewModTitle is absent, the
    // seven lookups before it succeed and the error names that id.
    missingId: {
      id = R.id.buttonModDownload;
      MaterialButton buttonModDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonModDownload == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imageViewModCancel;
      ImageView imageViewModCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewModCancel == null) {
        break missingId;
      }

      id = R.id.imageViewModPicture;
      ImageView imageViewModPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewModPicture == null) {
        break missingId;
      }

      id = R.id.progressBarMod;
      ProgressBar progressBarMod = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMod == null) {
        break missingId;
      }

      id = R.id.sliderViewModPictures;
      SliderView sliderViewModPictures = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewModPictures == null) {
        break missingId;
      }

      id = R.id.textViewModDescription;
      TextView textViewModDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewModDescription == null) {
        break missingId;
      }

      id = R.id.textViewModTitle;
      TextView textViewModTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewModTitle == null) {
        break missingId;
      }

      id = R.id.textViewProgressStatus;
      TextView textViewProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressStatus == null) {
        break missingId;
      }

      id = R.id.viewYandex;
      BannerAdView viewYandex = ViewBindings.findChildViewById(rootView, id);
      if (viewYandex == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ScrollView. Any other root type throws
      // ClassCastException here, after all ten lookups pass.
      return new FragmentModBinding((ScrollView) rootView, buttonModDownload, frameBanner,
          imageViewModCancel, imageViewModPicture, progressBarMod, sliderViewModPictures,
          textViewModDescription, textViewModTitle, textViewProgressStatus, viewYandex);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
