/*
 * Binds a row for a contact who is already on the service, a ThreeColumnLayout root, to four typed
 * child views. These are an add LoadingButton, a text view for the contact's name, a display name
 * text view and a profile picture. inflate builds the tree and calls bind. bind checks the four
 * IDs in a fixed order and returns the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first one not found.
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
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemContactsOnBunchBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final LoadingButton addButton;

  /**
   * Two separate text views carry names: contactsNameTextView and displayNameTextView are bound to
   * distinct IDs, so a caller can fill each one independently.
   */
  @NonNull
  public final TextView contactsNameTextView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  private AdapterItemContactsOnBunchBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull LoadingButton addButton, @NonNull TextView contactsNameTextView,
      @NonNull TextView displayNameTextView,
      @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.contactsNameTextView = contactsNameTextView;
    this.displayNameTextView = displayNameTextView;
    this.profilePictureImageView = profilePictureImageView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemContactsOnBunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; the view is added to it
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_contacts_on_bunch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemContactsOnBunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: add_button is checked first, so a layout missing every
      // child reports add_button.
      id = R.id.add_button;
      LoadingButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.contacts_name_text_view;
      TextView contactsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactsNameTextView == null) {
        break missingId;
      }

      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // The root must be a ThreeColumnLayout; if the layout's root is another type, this cast
      // throws ClassCastException.
      return new AdapterItemContactsOnBunchBinding((ThreeColumnLayout) rootView, addButton,
          contactsNameTextView, displayNameTextView, profilePictureImageView);
    }
    // id is whatever was assigned just before the failed lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
