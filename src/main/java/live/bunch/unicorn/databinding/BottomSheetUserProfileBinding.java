/*
 * Binds the bottom_sheet_user_profile layout to typed references for its twenty-seven required
 * child views, held alongside the root. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up every child once, in a fixed order, and either builds an instance holding all of
 * them or throws naming the first id it could not find, so a returned binding never holds a null
 * field. The root must be a BottomSheetLayout, because bind casts it to that type.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.PresenceView;

/**
 * A view binding class for the layout 'bottom_sheet_user_profile.xml'.
 */
public final class BottomSheetUserProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to BottomSheetLayout, so no separate lookup is needed to find it.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * The '@+id/accept_friend_request_button' view.
   */
  @NonNull
  public final LoadingButton acceptFriendRequestButton;

  /**
   * The '@+id/add_friend_button' view.
   */
  @NonNull
  public final LoadingButton addFriendButton;

  /**
   * The '@+id/audio_button' view.
   */
  @NonNull
  public final ImageView audioButton;

  /**
   * The '@+id/bottom_buttons_container' view.
   */
  @NonNull
  public final LinearLayout bottomButtonsContainer;

  /**
   * The '@+id/button_container' view.
   */
  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * The '@+id/display_name_text_view' view.
   */
  @NonNull
  public final TextView displayNameTextView;

  /**
   * The '@+id/guest_button' view.
   */
  @NonNull
  public final Button guestButton;

  /**
   * The '@+id/here_now_button' view.
   */
  @NonNull
  public final Button hereNowButton;

  /**
   * The '@+id/in_party_together_button' view.
   */
  @NonNull
  public final Button inPartyTogetherButton;

  /**
   * The '@+id/join_button' view.
   */
  @NonNull
  public final LoadingButton joinButton;

  /**
   * The '@+id/knock_button' view.
   */
  @NonNull
  public final LoadingButton knockButton;

  /**
   * The '@+id/message_badge_text_view' view.
   */
  @NonNull
  public final TextView messageBadgeTextView;

  /**
   * The '@+id/message_button' view.
   */
  @NonNull
  public final Button messageButton;

  /**
   * The '@+id/module_frame' view.
   */
  @NonNull
  public final LinearLayout moduleFrame;

  /**
   * The '@+id/mutual_friends_text_view' view.
   */
  @NonNull
  public final TextView mutualFriendsTextView;

  /**
   * The '@+id/open_profile_button' view.
   */
  @NonNull
  public final Button openProfileButton;

  /**
   * The '@+id/pending_friend_request_button' view.
   */
  @NonNull
  public final Button pendingFriendRequestButton;

  /**
   * The '@+id/pending_knock_button' view.
   */
  @NonNull
  public final Button pendingKnockButton;

  /**
   * The '@+id/presence_view' view.
   */
  @NonNull
  public final PresenceView presenceView;

  /**
   * The '@+id/profile_picture_image_view' view.
   */
  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  /**
   * The '@+id/separator_dot' view.
   */
  @NonNull
  public final TextView separatorDot;

  /**
   * The '@+id/settings_button' view.
   */
  @NonNull
  public final ImageView settingsButton;

  /**
   * The '@+id/start_party_button' view.
   */
  @NonNull
  public final LoadingButton startPartyButton;

  /**
   * The '@+id/title' view.
   */
  @NonNull
  public final TextView title;

  /**
   * The '@+id/unblock_button' view.
   */
  @NonNull
  public final LoadingButton unblockButton;

  /**
   * The '@+id/username_text_view' view.
   */
  @NonNull
  public final TextView usernameTextView;

  /**
   * The '@+id/wave_button' view.
   */
  @NonNull
  public final LoadingButton waveButton;

  /**
   * Private, so bind is the only way to get an instance; bind passes each argument only after
   * checking it is non-null, which is what lets every public field be declared NonNull and final.
   */
  private BottomSheetUserProfileBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LoadingButton acceptFriendRequestButton, @NonNull LoadingButton addFriendButton,
      @NonNull ImageView audioButton, @NonNull LinearLayout bottomButtonsContainer,
      @NonNull FrameLayout buttonContainer, @NonNull TextView displayNameTextView,
      @NonNull Button guestButton, @NonNull Button hereNowButton,
      @NonNull Button inPartyTogetherButton, @NonNull LoadingButton joinButton,
      @NonNull LoadingButton knockButton, @NonNull TextView messageBadgeTextView,
      @NonNull Button messageButton, @NonNull LinearLayout moduleFrame,
      @NonNull TextView mutualFriendsTextView, @NonNull Button openProfileButton,
      @NonNull Button pendingFriendRequestButton, @NonNull Button pendingKnockButton,
      @NonNull PresenceView presenceView,
      @NonNull BackgroundClipImageView profilePictureImageView, @NonNull TextView separatorDot,
      @NonNull ImageView settingsButton, @NonNull LoadingButton startPartyButton,
      @NonNull TextView title, @NonNull LoadingButton unblockButton,
      @NonNull TextView usernameTextView, @NonNull LoadingButton waveButton) {
    // Each field is assigned once here and never changed, so a binding always points at the views
    // it was built from; binding a different view tree needs a new bind call.
    this.rootView = rootView;
    this.acceptFriendRequestButton = acceptFriendRequestButton;
    this.addFriendButton = addFriendButton;
    this.audioButton = audioButton;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.buttonContainer = buttonContainer;
    this.displayNameTextView = displayNameTextView;
    this.guestButton = guestButton;
    this.hereNowButton = hereNowButton;
    this.inPartyTogetherButton = inPartyTogetherButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.messageBadgeTextView = messageBadgeTextView;
    this.messageButton = messageButton;
    this.moduleFrame = moduleFrame;
    this.mutualFriendsTextView = mutualFriendsTextView;
    this.openProfileButton = openProfileButton;
    this.pendingFriendRequestButton = pendingFriendRequestButton;
    this.pendingKnockButton = pendingKnockButton;
    this.presenceView = presenceView;
    this.profilePictureImageView = profilePictureImageView;
    this.separatorDot = separatorDot;
    this.settingsButton = settingsButton;
    this.startPartyButton = startPartyButton;
    this.title = title;
    this.unblockButton = unblockButton;
    this.usernameTextView = usernameTextView;
    this.waveButton = waveButton;
  }

  /**
   * Returns the root typed as BottomSheetLayout rather than plain View, so callers can use that
   * class's API without a cast.
   */
  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link BottomSheetUserProfileBinding} instance without a parent.
   */
  @NonNull
  public static BottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is created detached and gets no layout params from a
    // parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, and optionally attach a {@link ViewGroup} parent, a new
   * {@link BottomSheetUserProfileBinding} instance.
   */
  @NonNull
  public static BottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is given to the inflater only so it can build fitting layout params for the root,
    // while false stops the inflater from attaching the view; attaching, when asked for, happens
    // on the next lines instead. root must be non-null whenever attachToRoot is true, because
    // addView is then called on it.
    View view = inflater.inflate(R.layout.bottom_sheet_user_profile, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Freshly inflated views go through the same lookups as views supplied from outside, so a
    // layout missing a required id fails here with the exception thrown by bind.
    return bind(view);
  }

  /**
   * Bind a {@link View} to a new instance of {@link BottomSheetUserProfileBinding}.
   */
  @NonNull
  public static BottomSheetUserProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below it; the only
    // way to leave the block without a break is the return, which is reached when every lookup
    // succeeds.
    missingId: {
      // Each step stores the id in id before looking it up, so after a break id still holds the
      // one that was not found. Order decides what is reported: if both join_button and
      // wave_button are absent, join_button is checked first and is the one named in the
      // exception.
      id = R.id.accept_friend_request_button;
      LoadingButton acceptFriendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptFriendRequestButton == null) {
        break missingId;
      }

      id = R.id.add_friend_button;
      LoadingButton addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.audio_button;
      ImageView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_container;
      LinearLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.guest_button;
      Button guestButton = ViewBindings.findChildViewById(rootView, id);
      if (guestButton == null) {
        break missingId;
      }

      id = R.id.here_now_button;
      Button hereNowButton = ViewBindings.findChildViewById(rootView, id);
      if (hereNowButton == null) {
        break missingId;
      }

      id = R.id.in_party_together_button;
      Button inPartyTogetherButton = ViewBindings.findChildViewById(rootView, id);
      if (inPartyTogetherButton == null) {
        break missingId;
      }

      id = R.id.join_button;
      LoadingButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.knock_button;
      LoadingButton knockButton = ViewBindings.findChildViewById(rootView, id);
      if (knockButton == null) {
        break missingId;
      }

      id = R.id.message_badge_text_view;
      TextView messageBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageBadgeTextView == null) {
        break missingId;
      }

      id = R.id.message_button;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.module_frame;
      LinearLayout moduleFrame = ViewBindings.findChildViewById(rootView, id);
      if (moduleFrame == null) {
        break missingId;
      }

      id = R.id.mutual_friends_text_view;
      TextView mutualFriendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mutualFriendsTextView == null) {
        break missingId;
      }

      id = R.id.open_profile_button;
      Button openProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (openProfileButton == null) {
        break missingId;
      }

      id = R.id.pending_friend_request_button;
      Button pendingFriendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingFriendRequestButton == null) {
        break missingId;
      }

      id = R.id.pending_knock_button;
      Button pendingKnockButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingKnockButton == null) {
        break missingId;
      }

      id = R.id.presence_view;
      PresenceView presenceView = ViewBindings.findChildViewById(rootView, id);
      if (presenceView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.separator_dot;
      TextView separatorDot = ViewBindings.findChildViewById(rootView, id);
      if (separatorDot == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.start_party_button;
      LoadingButton startPartyButton = ViewBindings.findChildViewById(rootView, id);
      if (startPartyButton == null) {
        break missingId;
      }

      // Unlike the other ids, the title id is taken from the com.karumi.dexter R class; the lookup
      // and the null check work the same way.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unblock_button;
      LoadingButton unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.wave_button;
      LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
      if (waveButton == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a BottomSheetLayout, and that check happens only
      // after every child was found.
      return new BottomSheetUserProfileBinding((BottomSheetLayout) rootView,
          acceptFriendRequestButton, addFriendButton, audioButton, bottomButtonsContainer,
          buttonContainer, displayNameTextView, guestButton, hereNowButton, inPartyTogetherButton,
          joinButton, knockButton, messageBadgeTextView, messageButton, moduleFrame,
          mutualFriendsTextView, openProfileButton, pendingFriendRequestButton, pendingKnockButton,
          presenceView, profilePictureImageView, separatorDot, settingsButton, startPartyButton,
          title, unblockButton, usernameTextView, waveButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view instead of a bare number; it throws Resources.NotFoundException if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, the same kind of error a
    // later null field access would raise, but here it is raised at binding time and names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
