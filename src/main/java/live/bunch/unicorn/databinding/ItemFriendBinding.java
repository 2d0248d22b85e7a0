/*
 * Binds one inflated item_friend row, exposing its join button, last-seen text, offline-tags view
 * and presence view as typed fields. Both inflate overloads hand the inflated root to bind. bind
 * looks up the four children in a fixed order and constructs the binding only when all are
 * present. A missing child ends the lookups and produces a NullPointerException naming that
 * child's id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.OfflineTagsView;
import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.PresenceView;

/**
 * The list row of layout/item_friend: joinButton, lastSeenText, offlineTagsView, presenceView.
 */
public final class ItemFriendBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to ConstraintLayout, so a different root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView lastSeenText;

  @NonNull
  public final OfflineTagsView offlineTagsView;

  @NonNull
  public final PresenceView presenceView;

  /**
   * Private, so every instance comes from bind with all four views already non-null.
   */
  private ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Button joinButton,
      @NonNull TextView lastSeenText, @NonNull OfflineTagsView offlineTagsView,
      @NonNull PresenceView presenceView) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.lastSeenText = lastSeenText;
    this.offlineTagsView = offlineTagsView;
    this.presenceView = presenceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only contributes layout params, and attaching is
    // done by hand, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Order is join_button, last_seen_text, offline_tags_view, presence_view. If last_seen_text
    // and presence_view are both missing, the error names last_seen_text, because the block exits
    // at the first failure and never reaches presence_view.
    missingId: {
      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.last_seen_text;
      TextView lastSeenText = ViewBindings.findChildViewById(rootView, id);
      if (lastSeenText == null) {
        break missingId;
      }

      id = R.id.offline_tags_view;
      // The found view is assigned to OfflineTagsView, so a view of another class under
      // offline_tags_view fails with ClassCastException here rather than returning null.
      OfflineTagsView offlineTagsView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTagsView == null) {
        break missingId;
      }

      id = R.id.presence_view;
      PresenceView presenceView = ViewBindings.findChildViewById(rootView, id);
      if (presenceView == null) {
        break missingId;
      }

      return new ItemFriendBinding((ConstraintLayout) rootView, joinButton, lastSeenText,
          offlineTagsView, presenceView);
    }
    // getResourceName yields the package:id/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
