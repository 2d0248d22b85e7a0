/*
 * Binds the dialog_matched_friends layout and exposes an add-friend LoadingButton, a RecyclerView,
 * a later button and a title TextView under a ConstraintLayout root. inflate builds the view tree
 * and passes it to bind. bind checks four ids in turn and either returns an instance with every
 * field set or throws on the first that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.LoadingButton;

/**
 * The dialog of layout/dialog_matched_friends: addFriendButton, itemsRecyclerView, laterButton,
     titleTextView.
 */
public final class DialogMatchedFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton addFriendButton;

  /**
   * The binding only stores this reference; no adapter or layout manager is set anywhere here, so
   * that is left to the caller.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final TextView titleTextView;

  private DialogMatchedFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton addFriendButton, @NonNull RecyclerView itemsRecyclerView,
      @NonNull Button laterButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.laterButton = laterButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchedFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the branch below add the root. A null parent
    // combined with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_matched_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchedFriendsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // The order is add_friend_button, items_recycler_view, later_button, title_text_view. If only
    // title_text_view is absent, the first three succeed and id holds R.id.title_text_view at the
    // break.
    missingId: {
      id = R.id.add_friend_button;
      LoadingButton addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new DialogMatchedFriendsBinding((ConstraintLayout) rootView, addFriendButton,
          itemsRecyclerView, laterButton, titleTextView);
    }
    // The message ends in the "package:id/entry" resource name of the first missing view, such as
    // ":id/items_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
