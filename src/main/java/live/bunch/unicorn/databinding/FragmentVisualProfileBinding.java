/*
 * Wraps the inflated profile screen layout and exposes its named child views as typed, final
 * fields, so callers never search the hierarchy themselves. Callers start with one of the inflate
 * methods, which inflate the layout and hand the root to bind, or call bind directly on a root
 * they already hold. bind looks up every required child by id, in a fixed order, and builds the
 * object through the private constructor only when all are found. If any child is missing, no
 * instance is built and an exception names the first absent id. After construction, getRoot and
 * the public fields all point into that one view tree.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.OptionCell;
import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.OutlineTextView;
import live.bunch.palette.components.expandablemodule.ExpandableLayoutBottomDragOnly;
import live.bunch.unicorn.R;

public final class FragmentVisualProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the same views for as long as the caller holds it.
   */
  @NonNull
  public final BackgroundClipImageView backButton;

  @NonNull
  public final Group bbucksGroup;

  @NonNull
  public final ImageView bbucksIcon;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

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

  /**
   * Typed as plain View because bind looks it up without a cast, so the layout may use any view
   * class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final OptionCell editAvatar;

  @NonNull
  public final ExpandableLayoutBottomDragOnly expandableModuleLayout;

  @NonNull
  public final OptionCell feedback;

  @NonNull
  public final Guideline guideline;

  /**
   * Like divider, this is found without a cast, so any View subclass in the layout is accepted.
   */
  @NonNull
  public final View handle;

  @NonNull
  public final OptionCell internalOptions;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayoutCompat nameLayout;

  @NonNull
  public final BackgroundClipImageView settingsButton;

  @NonNull
  public final BackgroundClipButton shareBunchie;

  @NonNull
  public final LinearLayout socials;

  @NonNull
  public final OutlineTextView tokenBalance;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * child lookup has returned non-null.
   */
  private FragmentVisualProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundClipImageView backButton, @NonNull Group bbucksGroup,
      @NonNull ImageView bbucksIcon, @NonNull LinearLayoutCompat bottomContainer,
      @NonNull BackgroundClipImageView bunchDiscord, @NonNull BackgroundClipImageView bunchInstagram,
      @NonNull OptionCell bunchShop, @NonNull BackgroundClipImageView bunchTiktok,
      @NonNull BackgroundClipImageView bunchTwitter, @NonNull OptionCell changeHome,
      @NonNull TextView debugInfoTextView, @NonNull View divider, @NonNull OptionCell editAvatar,
      @NonNull ExpandableLayoutBottomDragOnly expandableModuleLayout,
      @NonNull OptionCell feedback, @NonNull Guideline guideline, @NonNull View handle,
      @NonNull OptionCell internalOptions, @NonNull TextView name,
      @NonNull LinearLayoutCompat nameLayout, @NonNull BackgroundClipImageView settingsButton,
      @NonNull BackgroundClipButton shareBunchie, @NonNull LinearLayout socials,
      @NonNull OutlineTextView tokenBalance, @NonNull TextView username) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bbucksGroup = bbucksGroup;
    this.bbucksIcon = bbucksIcon;
    this.bottomContainer = bottomContainer;
    this.bunchDiscord = bunchDiscord;
    this.bunchInstagram = bunchInstagram;
    this.bunchShop = bunchShop;
    this.bunchTiktok = bunchTiktok;
    this.bunchTwitter = bunchTwitter;
    this.changeHome = changeHome;
    this.debugInfoTextView = debugInfoTextView;
    this.divider = divider;
    this.editAvatar = editAvatar;
    this.expandableModuleLayout = expandableModuleLayout;
    this.feedback = feedback;
    this.guideline = guideline;
    this.handle = handle;
    this.internalOptions = internalOptions;
    this.name = name;
    this.nameLayout = nameLayout;
    this.settingsButton = settingsButton;
    this.shareBunchie = shareBunchie;
    this.socials = socials;
    this.tokenBalance = tokenBalance;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until whoever adds it to one supplies them.
   */
  @NonNull
  public static FragmentVisualProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static FragmentVisualProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it yet; the add, if wanted, happens next so that bind still receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.fragment_visual_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a required id throws even though the
    // root may already sit in parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout, by inflate or elsewhere, and fails fast rather than
   * returning a binding with null fields.
   */
  @NonNull
  public static FragmentVisualProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw; id always holds the id that was being tried at that moment.
    missingId: {
      // The order of lookups decides which id is reported: if back_button is found but
      // bbucks_group is not, id is left at bbucks_group and the message names it, even if later
      // ids are missing too.
      id = R.id.back_button;
      BackgroundClipImageView backButton = (BackgroundClipImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bbucks_group;
      Group bbucksGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bbucksGroup == null) {
        break missingId;
      }

      id = R.id.bbucks_icon;
      ImageView bbucksIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bbucksIcon == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bunch_discord;
      BackgroundClipImageView bunchDiscord = (BackgroundClipImageView) ViewBindings.findChildViewById(rootView, id);
      if (bunchDiscord == null) {
        break missingId;
      }

      id = R.id.bunch_instagram;
      BackgroundClipImageView bunchInstagram = (BackgroundClipImageView) ViewBindings.findChildViewById(rootView, id);
      if (bunchInstagram == null) {
        break missingId;
      }

      id = R.id.bunch_shop;
      OptionCell bunchShop = (OptionCell) ViewBindings.findChildViewById(rootView, id);
      if (bunchShop == null) {
        break missingId;
      }

      id = R.id.bunch_tiktok;
      BackgroundClipImageView bunchTiktok = (BackgroundClipImageView) ViewBindings.findChildViewById(rootView, id);
      if (bunchTiktok == null) {
        break missingId;
      }

      id = R.id.bunch_twitter;
      BackgroundClipImageView bunchTwitter = (BackgroundClipImageView) ViewBindings.findChildViewById(rootView, id);
      if (bunchTwitter == null) {
        break missingId;
      }

      id = R.id.change_home;
      OptionCell changeHome = (OptionCell) ViewBindings.findChildViewById(rootView, id);
      if (changeHome == null) {
        break missingId;
      }

      id = R.id.debug_info_text_view;
      TextView debugInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (debugInfoTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, unlike most lookups, so only presence under this id is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      OptionCell editAvatar = (OptionCell) ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.expandable_module_layout;
      ExpandableLayoutBottomDragOnly expandableModuleLayout = (ExpandableLayoutBottomDragOnly) ViewBindings.findChildViewById(rootView, id);
      if (expandableModuleLayout == null) {
        break missingId;
      }

      id = R.id.feedback;
      OptionCell feedback = (OptionCell) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.internal_options;
      OptionCell internalOptions = (OptionCell) ViewBindings.findChildViewById(rootView, id);
      if (internalOptions == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayoutCompat nameLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.settings_button;
      BackgroundClipImageView settingsButton = (BackgroundClipImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.share_bunchie;
      BackgroundClipButton shareBunchie = (BackgroundClipButton) ViewBindings.findChildViewById(rootView, id);
      if (shareBunchie == null) {
        break missingId;
      }

      id = R.id.socials;
      LinearLayout socials = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socials == null) {
        break missingId;
      }

      id = R.id.token_balance;
      OutlineTextView tokenBalance = (OutlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tokenBalance == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      return new FragmentVisualProfileBinding((ConstraintLayout) rootView, backButton, bbucksGroup,
          bbucksIcon, bottomContainer, bunchDiscord, bunchInstagram, bunchShop, bunchTiktok,
          bunchTwitter, changeHome, debugInfoTextView, divider, editAvatar, expandableModuleLayout,
          feedback, guideline, handle, internalOptions, name, nameLayout, settingsButton,
          shareBunchie, socials, tokenBalance, username);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an exception rather than a null return, so every binding a
    // caller gets has all fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
