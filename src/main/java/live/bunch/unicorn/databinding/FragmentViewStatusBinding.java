/*
 * Gives typed access to the views of the view-status layout. inflate builds the tree from its
 * layout resource and passes the root to bind, which resolves twenty-five required children by ID.
 * bind returns an object holding them all, or throws on the first absent ID. The status_update
 * child is wrapped in its own StatusUpdateEditTextBinding, and the five emoji text views are kept
 * together with their five container views.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BackgroundClipTextView;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

/**
 * Each public field points into the tree under getRoot and is set once by the private constructor.
 */
public final class FragmentViewStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundClipImageView backButton;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * The emoji1 to emoji5 fields each pair with an emojiNContainer FrameLayout; all ten are
   * required, so a layout that drops any single emoji slot makes bind throw.
   */
  @NonNull
  public final BackgroundClipTextView emoji1;

  @NonNull
  public final FrameLayout emoji1Container;

  @NonNull
  public final BackgroundClipTextView emoji2;

  @NonNull
  public final FrameLayout emoji2Container;

  @NonNull
  public final BackgroundClipTextView emoji3;

  @NonNull
  public final FrameLayout emoji3Container;

  @NonNull
  public final BackgroundClipTextView emoji4;

  @NonNull
  public final FrameLayout emoji4Container;

  @NonNull
  public final BackgroundClipTextView emoji5;

  @NonNull
  public final FrameLayout emoji5Container;

  /**
   * joinButton and knockButton are both LoadingButton and sit next to each other in the
   * constructor, so their order in the call from bind decides which view each field gets.
   */
  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  @NonNull
  public final BunchEditText messageEditText;

  @NonNull
  public final LottieAnimationView musicAnimation;

  @NonNull
  public final BackgroundClipImageView musicInfoButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView presenceTextView;

  @NonNull
  public final FrameLayout sendMessageContainer;

  @NonNull
  public final BackgroundClipImageView settingsButton;

  /**
   * Nested binding over the status_update subtree, built inside bind from the view found under
   * that ID.
   */
  @NonNull
  public final StatusUpdateEditTextBinding statusUpdate;

  @NonNull
  public final TextView unreadMessageCount;

  /**
   * Only bind calls this. The positional order of all twenty-six arguments must match the field
   * meanings exactly, because several neighbours share a type, such as the alternating
   * BackgroundClipTextView and FrameLayout emoji pairs.
   */
  private FragmentViewStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundClipImageView backButton, @NonNull ConstraintLayout bottomSheet,
      @NonNull LinearLayout buttonContainer, @NonNull BackgroundClipTextView emoji1,
      @NonNull FrameLayout emoji1Container, @NonNull BackgroundClipTextView emoji2,
      @NonNull FrameLayout emoji2Container, @NonNull BackgroundClipTextView emoji3,
      @NonNull FrameLayout emoji3Container, @NonNull BackgroundClipTextView emoji4,
      @NonNull FrameLayout emoji4Container, @NonNull BackgroundClipTextView emoji5,
      @NonNull FrameLayout emoji5Container, @NonNull LoadingButton joinButton,
      @NonNull LoadingButton knockButton, @NonNull BunchEditText messageEditText,
      @NonNull LottieAnimationView musicAnimation,
      @NonNull BackgroundClipImageView musicInfoButton, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView presenceTextView,
      @NonNull FrameLayout sendMessageContainer, @NonNull BackgroundClipImageView settingsButton,
      @NonNull StatusUpdateEditTextBinding statusUpdate, @NonNull TextView unreadMessageCount) {
    // Plain stores; the fields can be marked non-null only because bind has already rejected every
    // null lookup.
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.buttonContainer = buttonContainer;
    this.emoji1 = emoji1;
    this.emoji1Container = emoji1Container;
    this.emoji2 = emoji2;
    this.emoji2Container = emoji2Container;
    this.emoji3 = emoji3;
    this.emoji3Container = emoji3Container;
    this.emoji4 = emoji4;
    this.emoji4Container = emoji4Container;
    this.emoji5 = emoji5;
    this.emoji5Container = emoji5Container;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.messageEditText = messageEditText;
    this.musicAnimation = musicAnimation;
    this.musicInfoButton = musicInfoButton;
    this.name = name;
    this.nameLayout = nameLayout;
    this.presenceTextView = presenceTextView;
    this.sendMessageContainer = sendMessageContainer;
    this.settingsButton = settingsButton;
    this.statusUpdate = statusUpdate;
    this.unreadMessageCount = unreadMessageCount;
  }

  /**
   * Same object bind received, exposed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attachment: the returned root has no parent layout params until the caller
   * adds it to a container.
   */
  @NonNull
  public static FragmentViewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView runs on null and
   * throws.
   */
  @NonNull
  public static FragmentViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the returned view is the layout root and not the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_view_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the exception comes after the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated from this layout by other means.
   */
  @NonNull
  public static FragmentViewStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Ordering matters for the report: with emoji1 and emoji1_container both missing, emoji1 is
    // checked first and is the ID named in the exception.
    missingId: {
      // Each step records its ID before the lookup, so a break leaves id on the failed entry.
      id = R.id.back_button;
      // Null means no view under rootView has this ID. A matching ID on a view of another class
      // fails with ClassCastException at this assignment instead.
      BackgroundClipImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.emoji1;
      BackgroundClipTextView emoji1 = ViewBindings.findChildViewById(rootView, id);
      if (emoji1 == null) {
        break missingId;
      }

      id = R.id.emoji1_container;
      FrameLayout emoji1Container = ViewBindings.findChildViewById(rootView, id);
      if (emoji1Container == null) {
        break missingId;
      }

      id = R.id.emoji2;
      BackgroundClipTextView emoji2 = ViewBindings.findChildViewById(rootView, id);
      if (emoji2 == null) {
        break missingId;
      }

      id = R.id.emoji2_container;
      FrameLayout emoji2Container = ViewBindings.findChildViewById(rootView, id);
      if (emoji2Container == null) {
        break missingId;
      }

      id = R.id.emoji3;
      BackgroundClipTextView emoji3 = ViewBindings.findChildViewById(rootView, id);
      if (emoji3 == null) {
        break missingId;
      }

      id = R.id.emoji3_container;
      FrameLayout emoji3Container = ViewBindings.findChildViewById(rootView, id);
      if (emoji3Container == null) {
        break missingId;
      }

      id = R.id.emoji4;
      BackgroundClipTextView emoji4 = ViewBindings.findChildViewById(rootView, id);
      if (emoji4 == null) {
        break missingId;
      }

      id = R.id.emoji4_container;
      FrameLayout emoji4Container = ViewBindings.findChildViewById(rootView, id);
      if (emoji4Container == null) {
        break missingId;
      }

      id = R.id.emoji5;
      BackgroundClipTextView emoji5 = ViewBindings.findChildViewById(rootView, id);
      if (emoji5 == null) {
        break missingId;
      }

      id = R.id.emoji5_container;
      FrameLayout emoji5Container = ViewBindings.findChildViewById(rootView, id);
      if (emoji5Container == null) {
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

      id = R.id.message_edit_text;
      BunchEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.music_animation;
      LottieAnimationView musicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (musicAnimation == null) {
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

      id = R.id.presence_text_view;
      TextView presenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (presenceTextView == null) {
        break missingId;
      }

      id = R.id.send_message_container;
      FrameLayout sendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageContainer == null) {
        break missingId;
      }

      id = R.id.settings_button;
      BackgroundClipImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Kept as View because only the nested binding built from it is stored.
      id = R.id.status_update;
      View statusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (statusUpdate == null) {
        break missingId;
      }
      // Exceptions from the nested bind go straight to the caller, so unread_message_count is not
      // checked in that case.
      StatusUpdateEditTextBinding binding_statusUpdate = StatusUpdateEditTextBinding.bind(statusUpdate);

      id = R.id.unread_message_count;
      TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      // Reached only after all lookups pass; a root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new FragmentViewStatusBinding((ConstraintLayout) rootView, backButton, bottomSheet,
          buttonContainer, emoji1, emoji1Container, emoji2, emoji2Container, emoji3,
          emoji3Container, emoji4, emoji4Container, emoji5, emoji5Container, joinButton,
          knockButton, messageEditText, musicAnimation, musicInfoButton, name, nameLayout,
          presenceTextView, sendMessageContainer, settingsButton, binding_statusUpdate,
          unreadMessageCount);
    }
    // Converts the failing numeric ID into its package:id/entry name, for example one ending in
    // id/knock_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name after the fixed prefix, so a log line points
    // directly at the absent layout ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
