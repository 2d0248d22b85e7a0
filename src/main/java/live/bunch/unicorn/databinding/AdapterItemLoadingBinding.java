/*
 * Holds the root FrameLayout of the adapter_item_loading layout and no child views. inflate
 * creates the tree, and bind only checks and casts the root.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterItemLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLoadingBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException that names the parameter. Any non-null
    // FrameLayout binds whatever its children are, and other view types fail the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemLoadingBinding((FrameLayout) rootView);
  }
}
