/*
 * Wraps the show-more row, which exposes no child ids, so the binding holds only its FrameLayout
 * root. inflate builds and optionally attaches the view, then bind checks it and casts.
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

/**
 * The list row of layout/adapter_item_show_more, bound through its root alone.
 */
public final class AdapterItemShowMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterItemShowMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attachment happens only through addView below.
    View root = inflater.inflate(R.layout.adapter_item_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemShowMoreBinding bind(@NonNull View rootView) {
    // A null root is the only failure reported by message here; a non-FrameLayout root fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdapterItemShowMoreBinding((FrameLayout) rootView);
  }
}
