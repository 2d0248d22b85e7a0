/*
 * Binds the friends-and-chat-list navigation row, whose one required child, content, is an
 * included layout with its own binding. inflate builds the row and hands it to bind, which looks
 * up content, wraps it in ViewFriendsAndChatListContentBinding, and keeps both the root and that
 * nested binding. If content cannot be found, the method throws an error naming its id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/adapter_item_main_navigation_friends_and_chat_list: content.
 */
public final class AdapterItemMainNavigationFriendsAndChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Entry point to the included layout's views; callers go through content instead of finding
   * those views on the row.
   */
  @NonNull
  public final ViewFriendsAndChatListContentBinding content;

  private AdapterItemMainNavigationFriendsAndChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFriendsAndChatListContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMainNavigationFriendsAndChatListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMainNavigationFriendsAndChatListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the root for that container without
    // adding it; attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_main_navigation_friends_and_chat_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMainNavigationFriendsAndChatListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // This method confirms only that content exists; lookups of the views within it belong to
      // ViewFriendsAndChatListContentBinding.bind.
      ViewFriendsAndChatListContentBinding binding_content = ViewFriendsAndChatListContentBinding.bind(content);

      return new AdapterItemMainNavigationFriendsAndChatListBinding((ConstraintLayout) rootView,
          binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
