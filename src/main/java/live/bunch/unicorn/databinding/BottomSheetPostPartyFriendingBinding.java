/*
 * Binds the post-party friending bottom sheet: a BottomSheetLayout root with a LoadingButton for
 * adding contacts, a PersistentScrollRecyclerView of friends and a title. inflate builds the
 * layout and passes its root to bind. bind resolves the three children in order and either returns
 * a binding holding them or throws naming the first one absent.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.PersistentScrollRecyclerView;

public final class BottomSheetPostPartyFriendingBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LoadingButton addContactsButton;

  @NonNull
  public final PersistentScrollRecyclerView addFriendsRecyclerview;

  @NonNull
  public final TextView titleText;

  private BottomSheetPostPartyFriendingBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LoadingButton addContactsButton,
      @NonNull PersistentScrollRecyclerView addFriendsRecyclerview, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addContactsButton = addContactsButton;
    this.addFriendsRecyclerview = addFriendsRecyclerview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPostPartyFriendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPostPartyFriendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; attaching happens next, so both
    // overloads end in the same bind call. Calling with attachToParent true and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_post_party_friending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPostPartyFriendingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id on the view not found. With
    // add_friends_recyclerview absent, the add_contacts_button lookup passes and the exception
    // names add_friends_recyclerview.
    missingId: {
      id = R.id.add_contacts_button;
      LoadingButton addContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactsButton == null) {
        break missingId;
      }

      id = R.id.add_friends_recyclerview;
      PersistentScrollRecyclerView addFriendsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the view passed to bind is not a
      // BottomSheetLayout.
      return new BottomSheetPostPartyFriendingBinding((BottomSheetLayout) rootView, addContactsButton,
          addFriendsRecyclerview, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
