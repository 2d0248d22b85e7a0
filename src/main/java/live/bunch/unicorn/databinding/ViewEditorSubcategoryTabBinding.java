/*
 * Wraps the editor subcategory tab layout, which consists of a single BackgroundClipImageView root
 * and no bound children. inflate creates it from R.layout.view_editor_subcategory_tab, optionally
 * adds it to a parent, and passes it to bind, which checks for null and casts.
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

public final class ViewEditorSubcategoryTabBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipImageView rootView;

  private ViewEditorSubcategoryTabBinding(@NonNull BackgroundClipImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipImageView getRoot() {
    return rootView;
  }

  /**
   * Callers wanting a detached tab pass null and false; no shorter overload is provided.
   */
  @NonNull
  public static ViewEditorSubcategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens in one place, the addView call below.
    View root = inflater.inflate(R.layout.view_editor_subcategory_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditorSubcategoryTabBinding bind(@NonNull View rootView) {
    // A runtime guard, since the @NonNull annotation does not block a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BackgroundClipImageView.
    return new ViewEditorSubcategoryTabBinding((BackgroundClipImageView) rootView);
  }
}
