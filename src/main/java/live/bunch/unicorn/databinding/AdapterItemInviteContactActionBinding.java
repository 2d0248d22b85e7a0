/*
 * Binds an invite-contact row by finding four children under its root: an invite LoadingButton, a
 * profile ImageView, and subtitle and title TextViews. inflate creates the row and hands it to
 * bind. bind looks them up one at a time in a fixed order and stops at the first one it cannot
 * find, reporting that id. Views found before the failure are simply dropped, and the binding is
 * built only when all four are present.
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
import live.bunch.palette.components.LoadingButton;

/**
 * The list row of layout/adapter_item_invite_contact_action: inviteButton,
     profilePictureImageView, subtitleTextView, titleTextView.
 */
public final class AdapterItemInviteContactActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First in bind's lookup order, so its absence is reported ahead of any other missing child.
   */
  @NonNull
  public final LoadingButton inviteButton;

  /**
   * Typed as ImageView; bind fails with ClassCastException if a different class sits under this
   * id.
   */
  @NonNull
  public final ImageView profilePictureImageView;

  /**
   * Looked up third, so it is reported only when the invite button and profile picture were both
   * found.
   */
  @NonNull
  public final TextView subtitleTextView;

  /**
   * Last in the lookup order, reported only when all three earlier children exist.
   */
  @NonNull
  public final TextView titleTextView;

  private AdapterItemInviteContactActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton inviteButton, @NonNull ImageView profilePictureImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.profilePictureImageView = profilePictureImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemInviteContactActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemInviteContactActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; attaching happens in the
    // branch below.
    View root = inflater.inflate(R.layout.adapter_item_invite_contact_action, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemInviteContactActionBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.invite_button;
      LoadingButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so if the profile picture is missing the break carries
      // profile_picture_image_view and the invite button already found is discarded.
      id = R.id.profile_picture_image_view;
      ImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The last check; for example, with every child but the title present, the error names
      // title_text_view.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type throws
      // ClassCastException instead of the missing-id error.
      return new AdapterItemInviteContactActionBinding((ConstraintLayout) rootView, inviteButton,
          profilePictureImageView, subtitleTextView, titleTextView);
    }
    // Turns the failing id into its package:id/name form, such as one ending in id/invite_button,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
