package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/binding_party_item_layout_friends_empty: addFriendsButton.
 */
public final class BindingPartyItemLayoutFriendsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFriendsButton;

  private BindingPartyItemLayoutFriendsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFriendsButton) {
    this.rootView = rootView;
    this.addFriendsButton = addFriendsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingPartyItemLayoutFriendsEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingPartyItemLayoutFriendsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_party_item_layout_friends_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingPartyItemLayoutFriendsEmptyBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.add_friends_button;
      Button addFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsButton == null) {
        break missingId;
      }

      return new BindingPartyItemLayoutFriendsEmptyBinding((ConstraintLayout) rootView,
          addFriendsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
