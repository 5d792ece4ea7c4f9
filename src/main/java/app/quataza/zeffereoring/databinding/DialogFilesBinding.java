/*
 * Gives typed access to the inflated dialog_files layout: its root FrameLayout and the files
 * RecyclerView. Both inflate overloads end in bind, which looks up the list by id. If the list is
 * missing, bind throws NullPointerException naming that id.
 */
package app.quataza.zeffereoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import micraft.zombies.apocalypse.R;

/**
 * Binds R.layout.dialog_files: a FrameLayout root holding the files list.
 */
public final class DialogFilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFiles;

  private DialogFilesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewFiles) {
    this.rootView = rootView;
    this.recyclerViewFiles = recyclerViewFiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // itself when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilesBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerViewFiles;
    RecyclerView recyclerViewFiles = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewFiles != null) {
      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogFilesBinding((FrameLayout) rootView, recyclerViewFiles);
    }
    // Turns the id into its resource name, used only for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
