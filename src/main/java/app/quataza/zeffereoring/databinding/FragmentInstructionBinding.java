/*
 * Wraps the inflated instruction screen layout in typed references to its root and seven child
 * views. inflate builds the view tree and hands it to bind, which looks up each child id in turn.
 * bind either constructs the binding or throws, naming the first id it could not find. All fields
 * are final and are set only by the private constructor, so every binding comes out of bind.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yandex.mobile.ads.banner.BannerAdView;

import micraft.zombies.apocalypse.R;

/**
 * Binds R.layout.fragment_instruction, whose root is a LinearLayout. Every view is required.
 */
public final class FragmentInstructionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imageViewInstructionCancel;

  @NonNull
  public final TextView textViewInstructionDescription;

  @NonNull
  public final TextView textViewInstructionHeader;

  @NonNull
  public final TextView textViewInstructionIndicator;

  @NonNull
  public final BannerAdView viewYandex;

  private FragmentInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull FrameLayout frameBanner,
      @NonNull ImageView imageViewInstructionCancel,
      @NonNull TextView textViewInstructionDescription,
      @NonNull TextView textViewInstructionHeader, @NonNull TextView textViewInstructionIndicator,
      @NonNull BannerAdView viewYandex) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.frameBanner = frameBanner;
    this.imageViewInstructionCancel = imageViewInstructionCancel;
    this.textViewInstructionDescription = textViewInstructionDescription;
    this.textViewInstructionHeader = textViewInstructionHeader;
    this.textViewInstructionIndicator = textViewInstructionIndicator;
    this.viewYandex = viewYandex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned View is the layout root rather than the
    // parent. A non-null parent still lets the inflater build layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_instruction, parent, false);
    if (attachToParent) {
      // Expects parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The block ends in a return when every view is found, so control reaches the code after it
    // only through a break, with id holding the failed lookup. Lookups run in a fixed order: if
    // both buttonNext and viewYandex are absent, buttonNext is the one reported.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imageViewInstructionCancel;
      ImageView imageViewInstructionCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstructionCancel == null) {
        break missingId;
      }

      id = R.id.textViewInstructionDescription;
      TextView textViewInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstructionDescription == null) {
        break missingId;
      }

      id = R.id.textViewInstructionHeader;
      TextView textViewInstructionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstructionHeader == null) {
        break missingId;
      }

      id = R.id.textViewInstructionIndicator;
      TextView textViewInstructionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstructionIndicator == null) {
        break missingId;
      }

      id = R.id.viewYandex;
      BannerAdView viewYandex = ViewBindings.findChildViewById(rootView, id);
      if (viewYandex == null) {
        break missingId;
      }

      // The cast expects the layout's LinearLayout root. Any other View type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragmentInstructionBinding((LinearLayout) rootView, buttonNext, frameBanner,
          imageViewInstructionCancel, textViewInstructionDescription, textViewInstructionHeader,
          textViewInstructionIndicator, viewYandex);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
