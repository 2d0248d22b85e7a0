/*
 * Binds one inflated item_club_chat row, exposing its chat name, delivery-status icon,
 * last-message time and offline tag as typed fields. Callers can either inflate, which inflates
 * the layout and passes the root to bind, or call bind on a root they already hold. bind resolves
 * the four children in a fixed order and returns a binding only when every one exists; otherwise
 * it throws.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/item_club_chat: chatName, deliveryStatus, lastMessageTime, offlineTag.
 */
public final class ItemClubChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView deliveryStatus;

  @NonNull
  public final TextView lastMessageTime;

  /**
   * Typed as plain View, so bind accepts any view under offline_tag, and callers get only View's
   * methods on it.
   */
  @NonNull
  public final View offlineTag;

  /**
   * Private, so every instance comes from bind after all four lookups returned non-null.
   */
  private ItemClubChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatName,
      @NonNull ImageView deliveryStatus, @NonNull TextView lastMessageTime,
      @NonNull View offlineTag) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.deliveryStatus = deliveryStatus;
    this.lastMessageTime = lastMessageTime;
    this.offlineTag = offlineTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching happens below, so attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_club_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubChatBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Lookups run in the order chat_name, delivery_status, last_message_time, offline_tag. If both
    // delivery_status and offline_tag are absent, the error names delivery_status, because it is
    // checked first and the later lookups are skipped.
    missingId: {
      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.delivery_status;
      ImageView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.last_message_time;
      TextView lastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTime == null) {
        break missingId;
      }

      id = R.id.offline_tag;
      View offlineTag = ViewBindings.findChildViewById(rootView, id);
      if (offlineTag == null) {
        break missingId;
      }

      return new ItemClubChatBinding((ConstraintLayout) rootView, chatName, deliveryStatus,
          lastMessageTime, offlineTag);
    }
    // Converts the id left by the failed step into its package:id/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
