/*
 * Holds typed references to the views of a second profile bottom sheet rooted in a
 * BottomSheetLayout. It shares the name, username, picture, several OptionCell rows, debug text
 * and token balance with BottomSheetModuleProfileBinding. It also requires four
 * BackgroundClipImageView fields, a further OptionCell and a single share-profile button. It has
 * no faq, permissions, edit-profile, settings-button or share-button views. bind resolves
 * seventeen ids in a fixed order, wraps token_balance in a TokenBalanceViewBinding, and throws on
 * the first id it cannot find.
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

public final class BottomSheetModuleProfileV2Binding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * These first five fields sort ahead of every other id, so their lookups run first in bind. A
   * layout missing one of them reports it ahead of any other gap.
   */
  @NonNull
  public final BackgroundClipImageView bunchDiscord;

  @NonNull
  public final BackgroundClipImageView bunchInstagram;

  @NonNull
  public final OptionCell bunchShop;

  @NonNull
  public final BackgroundClipImageView bunchTiktok;

  @NonNull
  public final BackgroundClipImageView bunchTwitter;

  @NonNull
  public final OptionCell changeHome;

  @NonNull
  public final TextView debugInfoTextView;

  @NonNull
  public final OptionCell editAvatar;

  @NonNull
  public final OptionCell feedback;

  @NonNull
  public final OptionCell internalOptions;

  @NonNull
  public final TextView name;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final OptionCell review;

  @NonNull
  public final OptionCell settings;

  /**
   * Where BottomSheetModuleProfileBinding has shareButton and settingsButton, this binding has
   * only this button. Code written against one binding therefore needs changes before it works
   * with the other.
   */
  @NonNull
  public final BackgroundClipButton shareProfileButton;

  /**
   * A nested binding built from the token_balance view. It is the same type
   * BottomSheetModuleProfileBinding uses, so any method taking a TokenBalanceViewBinding accepts
   * either one.
   */
  @NonNull
  public final TokenBalanceViewBinding tokenBalance;

  @NonNull
  public final TextView username;

  /**
   * Private; bind supplies every argument after checking it, with tokenBalance already bound.
   */
  private BottomSheetModuleProfileV2Binding(@NonNull BottomSheetLayout rootView,
      @NonNull BackgroundClipImageView bunchDiscord,
      @NonNull BackgroundClipImageView bunchInstagram, @NonNull OptionCell bunchShop,
      @NonNull BackgroundClipImageView bunchTiktok, @NonNull BackgroundClipImageView bunchTwitter,
      @NonNull OptionCell changeHome, @NonNull TextView debugInfoTextView,
      @NonNull OptionCell editAvatar, @NonNull OptionCell feedback,
      @NonNull OptionCell internalOptions, @NonNull TextView name,
      @NonNull BackgroundClipImageView profilePictureImageView, @NonNull OptionCell review,
      @NonNull OptionCell settings, @NonNull BackgroundClipButton shareProfileButton,
      @NonNull TokenBalanceViewBinding tokenBalance, @NonNull TextView username) {
    this.rootView = rootView;
    this.bunchDiscord = bunchDiscord;
    this.bunchInstagram = bunchInstagram;
    this.bunchShop = bunchShop;
    this.bunchTiktok = bunchTiktok;
    this.bunchTwitter = bunchTwitter;
    this.changeHome = changeHome;
    this.debugInfoTextView = debugInfoTextView;
    this.editAvatar = editAvatar;
    this.feedback = feedback;
    this.internalOptions = internalOptions;
    this.name = name;
    this.profilePictureImageView = profilePictureImageView;
    this.review = review;
    this.settings = settings;
    this.shareProfileButton = shareProfileButton;
    this.tokenBalance = tokenBalance;
    this.username = username;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Checks seventeen ids in alphabetical order and stops at the first miss, setting id before each
   * lookup so the failure path can name it. For example, if only review and username are absent,
   * the error names review and the username lookup never runs.
   */
  @NonNull
  public static BottomSheetModuleProfileV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bunch_discord;
      BackgroundClipImageView bunchDiscord = ViewBindings.findChildViewById(rootView, id);
      if (bunchDiscord == null) {
        break missingId;
      }

      id = R.id.bunch_instagram;
      BackgroundClipImageView bunchInstagram = ViewBindings.findChildViewById(rootView, id);
      if (bunchInstagram == null) {
        break missingId;
      }

      id = R.id.bunch_shop;
      OptionCell bunchShop = ViewBindings.findChildViewById(rootView, id);
      if (bunchShop == null) {
        break missingId;
      }

      id = R.id.bunch_tiktok;
      BackgroundClipImageView bunchTiktok = ViewBindings.findChildViewById(rootView, id);
      if (bunchTiktok == null) {
        break missingId;
      }

      id = R.id.bunch_twitter;
      BackgroundClipImageView bunchTwitter = ViewBindings.findChildViewById(rootView, id);
      if (bunchTwitter == null) {
        break missingId;
      }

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

      id = R.id.share_profile_button;
      BackgroundClipButton shareProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (shareProfileButton == null) {
        break missingId;
      }

      id = R.id.token_balance;
      // Only the presence of this id is checked here; its inner views are resolved by
      // TokenBalanceViewBinding.bind on the next line.
      View tokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tokenBalance == null) {
        break missingId;
      }
      // Runs before username is looked up and is not wrapped in any handler, so an exception from
      // the nested bind escapes this method directly. If username then turns out to be missing,
      // this binding object is simply dropped.
      TokenBalanceViewBinding binding_tokenBalance = TokenBalanceViewBinding.bind(tokenBalance);

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast still throws ClassCastException when rootView is
      // not a BottomSheetLayout.
      return new BottomSheetModuleProfileV2Binding((BottomSheetLayout) rootView, bunchDiscord,
          bunchInstagram, bunchShop, bunchTiktok, bunchTwitter, changeHome, debugInfoTextView,
          editAvatar, feedback, internalOptions, name, profilePictureImageView, review, settings,
          shareProfileButton, binding_tokenBalance, username);
    }
    // id still holds the first failed lookup, and getResourceName gives its full package:id/entry
    // name, so the message identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
