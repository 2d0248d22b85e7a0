/*
 * Wraps an inflated item_invite_new_members row whose only exposed view is its FrameLayout root,
 * so bind performs no child lookups.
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
 * The list row of layout/item_invite_new_members, bound through its root alone.
 */
public final class ItemInviteNewMembersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemInviteNewMembersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteNewMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteNewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params. If attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_new_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteNewMembersBinding bind(@NonNull View rootView) {
    // bind's only check is for a null root, which throws with message rootView. A non-null root
    // that is not a FrameLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemInviteNewMembersBinding((FrameLayout) rootView);
  }
}
