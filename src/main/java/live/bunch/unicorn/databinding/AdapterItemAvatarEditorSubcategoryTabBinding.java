/*
 * Wraps an inflated subcategory tab row and exposes its root as a FrameLayout. Each inflate path
 * finishes in bind, which checks for null and casts, and getRoot returns that view.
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
 * The list row of layout/adapter_item_avatar_editor_subcategory_tab, bound through its root alone.
 */
public final class AdapterItemAvatarEditorSubcategoryTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterItemAvatarEditorSubcategoryTabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAvatarEditorSubcategoryTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAvatarEditorSubcategoryTabBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; the following branch adds the view when
    // asked.
    View root = inflater.inflate(R.layout.adapter_item_avatar_editor_subcategory_tab, parent,
        false);
    // A null parent combined with true here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAvatarEditorSubcategoryTabBinding bind(@NonNull View rootView) {
    // A null view fails fast with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root type other than FrameLayout raises ClassCastException here.
    return new AdapterItemAvatarEditorSubcategoryTabBinding((FrameLayout) rootView);
  }
}
