/*
 * Turns the adapter_item_matched_contact layout into a holder for its ThreeColumnLayout root, a
 * checkbox image, contact name text, display name text and a display picture. inflate builds the
 * view tree and passes its root to bind. bind looks up the four children by ID in the order the
 * fields are declared, and builds the holder only when all are present. Otherwise it throws an
 * exception naming the first ID it could not find.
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

public final class AdapterItemMatchedContactBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  /**
   * This field is declared as an ImageView, not as a CheckBox. It does not implement Checkable, so
   * it has no checked state to read or toggle through this type.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final BackgroundClipImageView displayPic;

  private AdapterItemMatchedContactBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView contactNameText, @NonNull TextView displayName,
      @NonNull BackgroundClipImageView displayPic) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contactNameText = contactNameText;
    this.displayName = displayName;
    this.displayPic = displayPic;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMatchedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_matched_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMatchedContactBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This ID is taken from the com.karumi.dexter R class rather than the app's R. The lookup
      // uses whatever integer that class holds for checkbox, so the view in the layout must carry
      // that same ID.
      id = com.karumi.dexter.R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Example: if the checkbox is found but contact_name_text is missing, id now holds
      // R.id.contact_name_text. The break then sends control to the throw below with that name.
      id = R.id.contact_name_text;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameText == null) {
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

      // The cast expects a ThreeColumnLayout root. Any other root type throws a ClassCastException
      // here, after all four lookups have passed.
      return new AdapterItemMatchedContactBinding((ThreeColumnLayout) rootView, checkbox,
          contactNameText, displayName, displayPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
