/*
 * Binds the YouTube category list item, whose layout is a single BackgroundClipTextView with no
 * children, so bind performs no lookups and never reports a missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.palette.components.BackgroundClipTextView;
import live.bunch.unicorn.R;

public final class AdapterItemYoutubeCategoryBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipTextView rootView;

  @NonNull
  public final BackgroundClipTextView titleTextView;

  private AdapterItemYoutubeCategoryBinding(@NonNull BackgroundClipTextView rootView,
      @NonNull BackgroundClipTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BackgroundClipTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemYoutubeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_youtube_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemYoutubeCategoryBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, so this check is the only guard
    // against null; casting null would succeed without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title and the root are the same object, so changing titleTextView changes the whole item
    // view; a root of another type throws ClassCastException here.
    BackgroundClipTextView titleTextView = (BackgroundClipTextView) rootView;

    return new AdapterItemYoutubeCategoryBinding((BackgroundClipTextView) rootView, titleTextView);
  }
}
