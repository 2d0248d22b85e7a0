/*
 * Binds one inflated item_suggested_friend row, exposing its add and reject buttons, avatar image
 * and name text as typed fields. Both inflate overloads hand the inflated root to bind. bind looks
 * up the four children in a fixed order and builds the binding only when all are present. The
 * first absent child ends the lookups and is named in a NullPointerException.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/item_suggested_friend: addButton, avatar, name, rejectButton.
 */
public final class ItemSuggestedFriendBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button rejectButton;

  /**
   * Private, so every instance comes from bind with all four views already non-null.
   */
  private ItemSuggestedFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Button addButton,
      @NonNull ImageView avatar, @NonNull TextView name, @NonNull Button rejectButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.avatar = avatar;
    this.name = name;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The manual addView below attaches, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_suggested_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestedFriendBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Order is add_button, avatar, name, reject_button. If avatar and reject_button are both
    // missing, id holds avatar when the block exits, so the error names avatar and reject_button
    // is never looked up.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      return new ItemSuggestedFriendBinding((ConstraintLayout) rootView, addButton, avatar, name,
          rejectButton);
    }
    // Maps the id of the first missing child to its package:id/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
