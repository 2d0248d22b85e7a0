/*
 * Binds the group-details member row: a ThreeColumnLayout holding a checkbox image, display
 * picture, display name, username and an owner label. inflate creates the tree and delegates to
 * bind, which checks the five ids in order and throws naming the first one missing.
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
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemGroupDetailsMemberItemBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  /**
   * An image view, not a CheckBox widget; the lookup in bind casts to BackgroundClipImageView.
   */
  @NonNull
  public final BackgroundClipImageView checkbox;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final BackgroundClipImageView displayPic;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView username;

  /**
   * Private; only bind constructs it.
   */
  private AdapterItemGroupDetailsMemberItemBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull BackgroundClipImageView checkbox, @NonNull TextView displayName,
      @NonNull BackgroundClipImageView displayPic, @NonNull TextView owner,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.displayName = displayName;
    this.displayPic = displayPic;
    this.owner = owner;
    this.username = username;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGroupDetailsMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the member row, with parent only supplying layout params.
    View root = inflater.inflate(R.layout.adapter_item_group_details_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGroupDetailsMemberItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This id constant is read from com.karumi.dexter.R rather than the app's R class; the
      // lookup matches whatever integer that field holds against ids in the row.
      id = com.karumi.dexter.R.id.checkbox;
      BackgroundClipImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Each remaining id comes from the app's R; the order here decides which missing view is
      // reported first.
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

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a ThreeColumnLayout.
      return new AdapterItemGroupDetailsMemberItemBinding((ThreeColumnLayout) rootView, checkbox,
          displayName, displayPic, owner, username);
    }
    // For a missing owner label, the message ends with the resource name of the owner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
