/*
 * Gives typed access to the views of the status-profile layout. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up thirty required child views by
 * ID. bind then either returns one object holding all of them or throws an exception naming the
 * first one that is absent. The object is built only through bind, so every public field is set
 * once and is never null afterwards. The status_update child is kept as its own
 * StatusUpdateEditTextBinding rather than as a raw view.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.palette.OptionCell;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.expandablemodule.ExpandableLayoutBottomDragOnly;
import live.bunch.unicorn.R;

/**
 * Holds plain references into one inflated tree, so keeping an instance alive keeps that whole
 * view hierarchy referenced as well.
 */
public final class FragmentStatusProfileBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; it is typed ConstraintLayout because
   * bind casts the root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundClipImageView backButton;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  /**
   * One of three Guideline fields (with guideline and topGuide); bind requires them like any other
   * view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final BackgroundClipImageView bunchShop;

  @NonNull
  public final OptionCell changeHome;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ConstraintLayout cyclePoseOverlay;

  @NonNull
  public final BackgroundClipImageView dashAssistantButton;

  @NonNull
  public final TextView debugInfoTextView;

  /**
   * Typed as plain View, so bind accepts any view class under dim_view without a cast failure.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final OptionCell editAvatar;

  @NonNull
  public final BackgroundClipImageView emoteButton;

  @NonNull
  public final ExpandableLayoutBottomDragOnly expandableModuleLayout;

  @NonNull
  public final RecyclerView expressionGroupingsRecyclerview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final OptionCell internalOptions;

  @NonNull
  public final LottieAnimationView musicAnimation;

  @NonNull
  public final BackgroundClipImageView musicButton;

  @NonNull
  public final BackgroundClipImageView musicInfoButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final FrameLayout nextPoseButton;

  @NonNull
  public final BackgroundClipImageView nextPoseIndicator;

  @NonNull
  public final FrameLayout previousPoseButton;

  @NonNull
  public final BackgroundClipImageView settingsButton;

  @NonNull
  public final BackgroundClipImageView shareBunchie;

  /**
   * A nested binding over the status_update subtree rather than a view; its own children are
   * reached through this object's fields.
   */
  @NonNull
  public final StatusUpdateEditTextBinding statusUpdate;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView username;

  @NonNull
  public final BackgroundClipImageView weatherButton;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, for example
   * eleven are BackgroundClipImageView, so swapping two arguments in the call from bind would
   * still compile but would wire the wrong views to the fields.
   */
  private FragmentStatusProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundClipImageView backButton, @NonNull LinearLayoutCompat bottomContainer,
      @NonNull Guideline bottomGuide, @NonNull BackgroundClipImageView bunchShop,
      @NonNull OptionCell changeHome, @NonNull ImageView copyIcon,
      @NonNull ConstraintLayout cyclePoseOverlay,
      @NonNull BackgroundClipImageView dashAssistantButton, @NonNull TextView debugInfoTextView,
      @NonNull View dimView, @NonNull OptionCell editAvatar,
      @NonNull BackgroundClipImageView emoteButton,
      @NonNull ExpandableLayoutBottomDragOnly expandableModuleLayout,
      @NonNull RecyclerView expressionGroupingsRecyclerview, @NonNull Guideline guideline,
      @NonNull OptionCell internalOptions, @NonNull LottieAnimationView musicAnimation,
      @NonNull BackgroundClipImageView musicButton,
      @NonNull BackgroundClipImageView musicInfoButton, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull FrameLayout nextPoseButton,
      @NonNull BackgroundClipImageView nextPoseIndicator, @NonNull FrameLayout previousPoseButton,
      @NonNull BackgroundClipImageView settingsButton,
      @NonNull BackgroundClipImageView shareBunchie,
      @NonNull StatusUpdateEditTextBinding statusUpdate, @NonNull Guideline topGuide,
      @NonNull TextView username, @NonNull BackgroundClipImageView weatherButton) {
    // Stores each argument as given; no check is made here, and the non-null guarantee comes only
    // from the lookups in bind.
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.bottomGuide = bottomGuide;
    this.bunchShop = bunchShop;
    this.changeHome = changeHome;
    this.copyIcon = copyIcon;
    this.cyclePoseOverlay = cyclePoseOverlay;
    this.dashAssistantButton = dashAssistantButton;
    this.debugInfoTextView = debugInfoTextView;
    this.dimView = dimView;
    this.editAvatar = editAvatar;
    this.emoteButton = emoteButton;
    this.expandableModuleLayout = expandableModuleLayout;
    this.expressionGroupingsRecyclerview = expressionGroupingsRecyclerview;
    this.guideline = guideline;
    this.internalOptions = internalOptions;
    this.musicAnimation = musicAnimation;
    this.musicButton = musicButton;
    this.musicInfoButton = musicInfoButton;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nextPoseButton = nextPoseButton;
    this.nextPoseIndicator = nextPoseIndicator;
    this.previousPoseButton = previousPoseButton;
    this.settingsButton = settingsButton;
    this.shareBunchie = shareBunchie;
    this.statusUpdate = statusUpdate;
    this.topGuide = topGuide;
    this.username = username;
    this.weatherButton = weatherButton;
  }

  /**
   * Returns the exact root that was passed to bind, with the narrower ConstraintLayout type
   * instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentStatusProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static FragmentStatusProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that it can build layout params for the root, while false keeps
    // the root unattached. With true, LayoutInflater would return the parent instead of the
    // layout's own root, and bind would then check the wrong view.
    View root = inflater.inflate(R.layout.fragment_status_profile, parent, false);
    // With attachToParent true and parent null, this reaches addView on null and throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root has been attached, so if a view is missing, the root is
    // already in the parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, for example a view obtained elsewhere,
   * not only one made by inflate.
   */
  @NonNull
  public static FragmentStatusProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that failed.
      // If back_button and weather_button are both absent, the break happens at back_button, which
      // is then the one reported, and the remaining lookups never run.
      id = R.id.back_button;
      // The lookup returns null when no view under rootView carries the ID. If a view does carry
      // the ID but has a different class, the generic assignment throws ClassCastException here
      // instead of reaching the missing-view message.
      BackgroundClipImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.bunch_shop;
      BackgroundClipImageView bunchShop = ViewBindings.findChildViewById(rootView, id);
      if (bunchShop == null) {
        break missingId;
      }

      id = R.id.change_home;
      OptionCell changeHome = ViewBindings.findChildViewById(rootView, id);
      if (changeHome == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.cycle_pose_overlay;
      ConstraintLayout cyclePoseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cyclePoseOverlay == null) {
        break missingId;
      }

      id = R.id.dash_assistant_button;
      BackgroundClipImageView dashAssistantButton = ViewBindings.findChildViewById(rootView, id);
      if (dashAssistantButton == null) {
        break missingId;
      }

      id = R.id.debug_info_text_view;
      TextView debugInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoTextView == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      OptionCell editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.emote_button;
      BackgroundClipImageView emoteButton = ViewBindings.findChildViewById(rootView, id);
      if (emoteButton == null) {
        break missingId;
      }

      id = R.id.expandable_module_layout;
      ExpandableLayoutBottomDragOnly expandableModuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableModuleLayout == null) {
        break missingId;
      }

      id = R.id.expression_groupings_recyclerview;
      RecyclerView expressionGroupingsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (expressionGroupingsRecyclerview == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.internal_options;
      OptionCell internalOptions = ViewBindings.findChildViewById(rootView, id);
      if (internalOptions == null) {
        break missingId;
      }

      id = R.id.music_animation;
      LottieAnimationView musicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (musicAnimation == null) {
        break missingId;
      }

      id = R.id.music_button;
      BackgroundClipImageView musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.music_info_button;
      BackgroundClipImageView musicInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.next_pose_button;
      FrameLayout nextPoseButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPoseButton == null) {
        break missingId;
      }

      id = R.id.next_pose_indicator;
      BackgroundClipImageView nextPoseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nextPoseIndicator == null) {
        break missingId;
      }

      id = R.id.previous_pose_button;
      FrameLayout previousPoseButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPoseButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      BackgroundClipImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.share_bunchie;
      BackgroundClipImageView shareBunchie = ViewBindings.findChildViewById(rootView, id);
      if (shareBunchie == null) {
        break missingId;
      }

      // Fetched as a plain View because it is not stored directly; only its binding is kept.
      id = R.id.status_update;
      View statusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (statusUpdate == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and passes straight out to the
      // caller, in the middle of this sequence, before top_guide, username and weather_button are
      // checked.
      StatusUpdateEditTextBinding binding_statusUpdate = StatusUpdateEditTextBinding.bind(statusUpdate);

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.weather_button;
      BackgroundClipImageView weatherButton = ViewBindings.findChildViewById(rootView, id);
      if (weatherButton == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root class throws ClassCastException at this point.
      return new FragmentStatusProfileBinding((ConstraintLayout) rootView, backButton,
          bottomContainer, bottomGuide, bunchShop, changeHome, copyIcon, cyclePoseOverlay,
          dashAssistantButton, debugInfoTextView, dimView, editAvatar, emoteButton,
          expandableModuleLayout, expressionGroupingsRecyclerview, guideline, internalOptions,
          musicAnimation, musicButton, musicInfoButton, name, nameLayout, nextPoseButton,
          nextPoseIndicator, previousPoseButton, settingsButton, shareBunchie, binding_statusUpdate,
          topGuide, username, weatherButton);
    }
    // Runs only on the failure path. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, such as one ending in id/bunch_shop.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by that resource name, so the log shows
    // which layout ID was missing rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
