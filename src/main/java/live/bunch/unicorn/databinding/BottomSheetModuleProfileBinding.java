/*
 * Holds typed references to the views of a profile bottom sheet rooted in a BottomSheetLayout.
 * These include name and username text, a profile picture, several OptionCell rows, edit, settings
 * and share controls, a debug text view and a nested token balance binding. bind resolves sixteen
 * ids under the given root in a fixed order; fifteen become plain view fields, and token_balance
 * is wrapped in its own TokenBalanceViewBinding. Any missing id makes bind throw a
 * NullPointerException naming the first one absent.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.OptionCell;
import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetModuleProfileBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final OptionCell changeHome;

  @NonNull
  public final TextView debugInfoTextView;

  @NonNull
  public final OptionCell editAvatar;

  @NonNull
  public final BackgroundClipButton editProfileButton;

  @NonNull
  public final OptionCell faq;

  @NonNull
  public final OptionCell feedback;

  @NonNull
  public final OptionCell internalOptions;

  /**
   * name and username are separate required TextViews; bind fails if either is absent.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final OptionCell permissions;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final OptionCell review;

  @NonNull
  public final OptionCell settings;

  @NonNull
  public final BackgroundClipImageView settingsButton;

  @NonNull
  public final BackgroundClipImageView shareButton;

  /**
   * Unlike the other fields, this holds a whole binding for the token balance subtree, so its
   * views are reached through tokenBalance rather than directly on this class.
   */
  @NonNull
  public final TokenBalanceViewBinding tokenBalance;

  @NonNull
  public final TextView username;

  /**
   * Private; bind passes it the already-bound token balance object, not the raw view.
   */
  private BottomSheetModuleProfileBinding(@NonNull BottomSheetLayout rootView,
      @NonNull OptionCell changeHome, @NonNull TextView debugInfoTextView,
      @NonNull OptionCell editAvatar, @NonNull BackgroundClipButton editProfileButton,
      @NonNull OptionCell faq, @NonNull OptionCell feedback, @NonNull OptionCell internalOptions,
      @NonNull TextView name, @NonNull OptionCell permissions,
      @NonNull BackgroundClipImageView profilePictureImageView, @NonNull OptionCell review,
      @NonNull OptionCell settings, @NonNull BackgroundClipImageView settingsButton,
      @NonNull BackgroundClipImageView shareButton, @NonNull TokenBalanceViewBinding tokenBalance,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.changeHome = changeHome;
    this.debugInfoTextView = debugInfoTextView;
    this.editAvatar = editAvatar;
    this.editProfileButton = editProfileButton;
    this.faq = faq;
    this.feedback = feedback;
    this.internalOptions = internalOptions;
    this.name = name;
    this.permissions = permissions;
    this.profilePictureImageView = profilePictureImageView;
    this.review = review;
    this.settings = settings;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.tokenBalance = tokenBalance;
    this.username = username;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Checks sixteen ids in alphabetical order from change_home to username, stopping at the first
   * one missing. For example, a layout without settings_button reports that id even if
   * share_button and username are also missing, because their lookups never run.
   */
  @NonNull
  public static BottomSheetModuleProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.change_home;
      OptionCell changeHome = ViewBindings.findChildViewById(rootView, id);
      if (changeHome == null) {
        break missingId;
      }

      id = R.id.debug_info_text_view;
      TextView debugInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoTextView == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      OptionCell editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.edit_profile_button;
      BackgroundClipButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.faq;
      OptionCell faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.feedback;
      OptionCell feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.internal_options;
      OptionCell internalOptions = ViewBindings.findChildViewById(rootView, id);
      if (internalOptions == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.permissions;
      OptionCell permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.review;
      OptionCell review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.settings;
      OptionCell settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_button;
      BackgroundClipImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      BackgroundClipImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.token_balance;
      // Fetched as a plain View because only the presence of this id is checked here; the typed
      // lookups for its contents happen inside TokenBalanceViewBinding.bind below.
      View tokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tokenBalance == null) {
        break missingId;
      }
      // The nested view is bound before username is checked, and nothing here catches an exception
      // from this call. A failure inside the token balance subtree therefore escapes directly,
      // without passing through the missing-id path below. If username is then missing, this
      // nested binding is discarded.
      TokenBalanceViewBinding binding_tokenBalance = TokenBalanceViewBinding.bind(tokenBalance);

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast of rootView happens only after all sixteen lookups and the nested bind succeed; a
      // root of another type throws ClassCastException.
      return new BottomSheetModuleProfileBinding((BottomSheetLayout) rootView, changeHome,
          debugInfoTextView, editAvatar, editProfileButton, faq, feedback, internalOptions, name,
          permissions, profilePictureImageView, review, settings, settingsButton, shareButton,
          binding_tokenBalance, username);
    }
    // id holds the first missing id at this point. getResourceName gives its full name, such as
    // one ending in id/settings_button, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
