/*
 * Holds the root LinearLayout of the adapter_item_invite_new_members layout and exposes no child
 * views. inflate creates the tree, and bind only checks and casts the root.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemInviteNewMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterItemInviteNewMembersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemInviteNewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_invite_new_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemInviteNewMembersBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the parameter, before the
    // cast. Any non-null LinearLayout binds whatever its children are, while any other view type
    // fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemInviteNewMembersBinding((LinearLayout) rootView);
  }
}
