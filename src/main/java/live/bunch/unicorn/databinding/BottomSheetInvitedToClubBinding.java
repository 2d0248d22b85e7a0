/*
 * Binds the invited-to-club bottom sheet: a BottomSheetLayout root with the club's name,
 * description and logo text, who sent the invite, a profile picture, and accept and decline
 * LoadingButtons. inflate builds the layout and hands its root to bind. bind resolves all seven
 * children by id in field order and passes them to the private constructor. If any is absent it
 * throws instead, so the public final fields are always all non-null.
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
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetInvitedToClubBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LoadingButton acceptButton;

  @NonNull
  public final TextView clubDescriptionTextView;

  /**
   * Held as a TextView, so bind fails with ClassCastException if the view under club_logo_image is
   * of another type.
   */
  @NonNull
  public final TextView clubLogoImage;

  @NonNull
  public final TextView clubNameTextView;

  @NonNull
  public final LoadingButton declineButton;

  @NonNull
  public final TextView invitedByTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  private BottomSheetInvitedToClubBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LoadingButton acceptButton, @NonNull TextView clubDescriptionTextView,
      @NonNull TextView clubLogoImage, @NonNull TextView clubNameTextView,
      @NonNull LoadingButton declineButton, @NonNull TextView invitedByTextView,
      @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.clubDescriptionTextView = clubDescriptionTextView;
    this.clubLogoImage = clubLogoImage;
    this.clubNameTextView = clubNameTextView;
    this.declineButton = declineButton;
    this.invitedByTextView = invitedByTextView;
    this.profilePictureImageView = profilePictureImageView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvitedToClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvitedToClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's root rather than the
    // parent; addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_invited_to_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvitedToClubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first stores its id; a null result breaks out with id naming that view, and
    // later lookups are skipped. For example, if decline_button is absent, invited_by_text_view
    // and profile_picture_image_view are never searched.
    missingId: {
      id = R.id.accept_button;
      LoadingButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.club_description_text_view;
      TextView clubDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.club_logo_image;
      TextView clubLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (clubLogoImage == null) {
        break missingId;
      }

      id = R.id.club_name_text_view;
      TextView clubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNameTextView == null) {
        break missingId;
      }

      id = R.id.decline_button;
      LoadingButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.invited_by_text_view;
      TextView invitedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitedByTextView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      // The last lookup; getting past it means all seven views were found.
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // The root must be a BottomSheetLayout for this cast.
      return new BottomSheetInvitedToClubBinding((BottomSheetLayout) rootView, acceptButton,
          clubDescriptionTextView, clubLogoImage, clubNameTextView, declineButton,
          invitedByTextView, profilePictureImageView);
    }
    // Builds the message from the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
