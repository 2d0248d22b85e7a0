/*
 * Exposes the views of a selectable friend row under a ThreeColumnLayout root: a checkbox image,
 * display-name and username text views, and a profile picture. inflate inflates the row and calls
 * bind, which finds the four children in order and throws an exception naming the first one that
 * is missing.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemSelectableFriendListItemBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final BackgroundClipImageView displayPic;

  @NonNull
  public final TextView username;

  private AdapterItemSelectableFriendListItemBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView displayName,
      @NonNull BackgroundClipImageView displayPic, @NonNull TextView username) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.displayName = displayName;
    this.displayPic = displayPic;
    this.username = username;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectableFriendListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only by addView below, when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_item_selectable_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectableFriendListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit path that reports whichever lookup failed, using the id
    // stored just before it.
    missingId: {
      // Unlike the other ids, this one is read from the R class of the com.karumi.dexter package.
      // The row's checkbox must therefore carry the id value held in that class.
      id = com.karumi.dexter.R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_pic;
      BackgroundClipImageView displayPic = ViewBindings.findChildViewById(rootView, id);
      if (displayPic == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's root is not a ThreeColumnLayout.
      return new AdapterItemSelectableFriendListItemBinding((ThreeColumnLayout) rootView, checkbox,
          displayName, displayPic, username);
    }
    // For example, a row without a username view arrives here with id equal to R.id.username, and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
