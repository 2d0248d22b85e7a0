/*
 * Wraps one inflated avatar-chip layout and exposes its dismiss button, name label and picture as
 * typed fields. Callers either call inflate, which builds the view tree and hands it to bind, or
 * call bind directly on an existing tree. bind resolves every child once, so later access is a
 * plain field read with no lookups.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class AdapterItemSelectedFriendAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dismissButton;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final BackgroundClipImageView displayPic;

  private AdapterItemSelectedFriendAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dismissButton, @NonNull TextView displayName,
      @NonNull BackgroundClipImageView displayPic) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.displayName = displayName;
    this.displayPic = displayPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectedFriendAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // inflater from attaching, so the returned view is the chip itself. Attaching then happens
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_selected_friend_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectedFriendAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in field order, so if both display_name and display_pic are absent the
    // exception names display_name only.
    missingId: {
      id = R.id.dismiss_button;
      AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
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

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException, even after all three children were found.
      return new AdapterItemSelectedFriendAvatarBinding((ConstraintLayout) rootView, dismissButton,
          displayName, displayPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
