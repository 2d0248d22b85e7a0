/*
 * Wraps the invite-friends item layout, whose ThreeColumnLayout root exposes no child views.
 * inflate builds the layout and hands the root to bind, which only checks it for null and casts
 * it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemPartyNotificationModuleInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  private AdapterItemPartyNotificationModuleInviteFriendsBinding(
      @NonNull ThreeColumnLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPartyNotificationModuleInviteFriendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView attaches
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_party_notification_module_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPartyNotificationModuleInviteFriendsBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this check is the only guard. A null root throws
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new AdapterItemPartyNotificationModuleInviteFriendsBinding((ThreeColumnLayout) rootView);
  }
}
