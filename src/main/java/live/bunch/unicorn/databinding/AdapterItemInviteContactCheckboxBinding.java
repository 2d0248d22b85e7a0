/*
 * Holds typed references to the checkbox image and the two text views of an invite-contact row, so
 * callers do not repeat id lookups. Both inflate overloads end in bind, which resolves each child
 * by id in a fixed order and builds an immutable holder. A row missing any child fails with an
 * error that names that child's id. Callers use getRoot for the row view and the public fields to
 * fill it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/adapter_item_invite_contact_checkbox: checkbox, contactNameText,
     displayName.
 */
public final class AdapterItemInviteContactCheckboxBinding implements ViewBinding {
  /**
   * The row's top view; bind casts the given root to ConstraintLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView displayName;

  private AdapterItemInviteContactCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView contactNameText,
      @NonNull TextView displayName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contactNameText = contactNameText;
    this.displayName = displayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemInviteContactCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemInviteContactCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_invite_contact_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemInviteContactCheckboxBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contact_name_text;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      // Example: a row that has a checkbox but no contact_name_text breaks out here with id still
      // set to R.id.contact_name_text, so the error ends in that entry's resource name.
      if (contactNameText == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      return new AdapterItemInviteContactCheckboxBinding((ConstraintLayout) rootView, checkbox,
          contactNameText, displayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
