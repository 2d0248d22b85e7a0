/*
 * Turns the adapter_item_matched_contact_expanded layout into a holder for its LinearLayout root,
 * contact name text, display name text and a profile picture. inflate builds the view tree and
 * passes its root to bind. bind resolves the three children by ID in turn and builds the holder
 * only when all are found; otherwise it throws with the resource name of the first missing one.
 * Unlike the matched-contact row above, it has a LinearLayout root and looks up no checkbox.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class AdapterItemMatchedContactExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  private AdapterItemMatchedContactExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactNameText, @NonNull TextView displayNameTextView,
      @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.contactNameText = contactNameText;
    this.displayNameTextView = displayNameTextView;
    this.profilePictureImageView = profilePictureImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMatchedContactExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_matched_contact_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMatchedContactExpandedBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each search, so whichever lookup breaks decides the name in the message.
    // Example: with contact_name_text present but display_name_text_view absent, the exception
    // names display_name_text_view.
    missingId: {
      id = R.id.contact_name_text;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameText == null) {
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

      // The cast expects a LinearLayout root. Any other root type raises a ClassCastException
      // here, after all three lookups have succeeded.
      return new AdapterItemMatchedContactExpandedBinding((LinearLayout) rootView, contactNameText,
          displayNameTextView, profilePictureImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
