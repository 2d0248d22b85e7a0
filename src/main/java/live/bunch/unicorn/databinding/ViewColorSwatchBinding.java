/*
 * Wraps the single-view color swatch layout, whose root is a BackgroundClipImageView and its only
 * bound view. inflate builds that view from R.layout.view_color_swatch, optionally adds it to a
 * parent, and hands it to bind, which rejects null and casts it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class ViewColorSwatchBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipImageView rootView;

  private ViewColorSwatchBinding(@NonNull BackgroundClipImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipImageView getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload here, so callers pass null and false explicitly when they do
   * not want a parent.
   */
  @NonNull
  public static ViewColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false in every case; attaching, if asked for, is done on the
    // next lines.
    View root = inflater.inflate(R.layout.view_color_swatch, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorSwatchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups: the root is the whole layout, and a root of another type throws
    // ClassCastException.
    return new ViewColorSwatchBinding((BackgroundClipImageView) rootView);
  }
}
