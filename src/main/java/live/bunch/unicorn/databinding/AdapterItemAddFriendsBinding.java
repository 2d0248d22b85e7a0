/*
 * Wraps a layout made of a single LoadingButton, exposed as both the root and addFriendsButton.
 * inflate inflates it detached, adds it to parent when attachToParent is true, and binds it. bind
 * only casts the root.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.LoadingButton;

public final class AdapterItemAddFriendsBinding implements ViewBinding {
  @NonNull
  private final LoadingButton rootView;

  @NonNull
  public final LoadingButton addFriendsButton;

  private AdapterItemAddFriendsBinding(@NonNull LoadingButton rootView,
      @NonNull LoadingButton addFriendsButton) {
    this.rootView = rootView;
    this.addFriendsButton = addFriendsButton;
  }

  @Override
  @NonNull
  public LoadingButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddFriendsBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check rejects a null root up front, with the argument
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LoadingButton. The field and the root end up
    // as the same object.
    LoadingButton addFriendsButton = (LoadingButton) rootView;

    return new AdapterItemAddFriendsBinding((LoadingButton) rootView, addFriendsButton);
  }
}
