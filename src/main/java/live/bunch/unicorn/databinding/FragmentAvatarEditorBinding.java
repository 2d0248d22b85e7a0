/*
 * Holds typed references to the avatar editor layout's views, so callers need no id lookups of
 * their own. Either inflate method builds the view tree from R.layout.fragment_avatar_editor and
 * hands its root to bind. bind finds each required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. The token balance
 * child is wrapped in its own TokenBalanceViewBinding rather than kept as a raw view. Every field
 * is final and set once by the private constructor, so a binding can only be obtained through
 * bind.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BackgroundClipConstraintLayout;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.VerticalSwipeDismissContainer;

/**
 * An instance exists only after every lookup in bind has found its view, so each public field is
 * non-null for the whole life of the binding.
 */
public final class FragmentAvatarEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundClipImageView backButton;

  @NonNull
  public final VerticalSwipeDismissContainer bottomCardContainer;

  @NonNull
  public final BackgroundClipConstraintLayout categoriesBottomSheet;

  @NonNull
  public final LoadingButton doneButton;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final Guideline halfScreenGuideline;

  @NonNull
  public final FrameLayout loadingSpinnerContainer;

  @NonNull
  public final ViewPager2 mainCategoryViewPager;

  @NonNull
  public final LinearLayout mainTabButtonsContainer;

  @NonNull
  public final HorizontalScrollView mainTabsScrollview;

  @NonNull
  public final TextView previewLabel;

  @NonNull
  public final BackgroundClipButton shuffleButton;

  /**
   * This field holds a binding, not a view; the included view itself is reached through that
   * binding's own getRoot.
   */
  @NonNull
  public final TokenBalanceViewBinding tokenBalance;

  @NonNull
  public final BackgroundClipButton undoButton;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * argument was found.
   */
  private FragmentAvatarEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundClipImageView backButton,
      @NonNull VerticalSwipeDismissContainer bottomCardContainer,
      @NonNull BackgroundClipConstraintLayout categoriesBottomSheet,
      @NonNull LoadingButton doneButton, @NonNull FrameLayout errorContainer,
      @NonNull Guideline halfScreenGuideline, @NonNull FrameLayout loadingSpinnerContainer,
      @NonNull ViewPager2 mainCategoryViewPager, @NonNull LinearLayout mainTabButtonsContainer,
      @NonNull HorizontalScrollView mainTabsScrollview, @NonNull TextView previewLabel,
      @NonNull BackgroundClipButton shuffleButton, @NonNull TokenBalanceViewBinding tokenBalance,
      @NonNull BackgroundClipButton undoButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomCardContainer = bottomCardContainer;
    this.categoriesBottomSheet = categoriesBottomSheet;
    this.doneButton = doneButton;
    this.errorContainer = errorContainer;
    this.halfScreenGuideline = halfScreenGuideline;
    this.loadingSpinnerContainer = loadingSpinnerContainer;
    this.mainCategoryViewPager = mainCategoryViewPager;
    this.mainTabButtonsContainer = mainTabButtonsContainer;
    this.mainTabsScrollview = mainTabsScrollview;
    this.previewLabel = previewLabel;
    this.shuffleButton = shuffleButton;
    this.tokenBalance = tokenBalance;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked for it. LayoutInflater returns the
    // parent when it attaches, and bind needs the inflated root itself. The parent still supplies
    // layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_avatar_editor, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before any binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each break skips the return and drops to the error path below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none match.
      BackgroundClipImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_card_container;
      VerticalSwipeDismissContainer bottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardContainer == null) {
        break missingId;
      }

      id = R.id.categories_bottom_sheet;
      BackgroundClipConstraintLayout categoriesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBottomSheet == null) {
        break missingId;
      }

      id = R.id.done_button;
      LoadingButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.half_screen_guideline;
      Guideline halfScreenGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfScreenGuideline == null) {
        break missingId;
      }

      id = R.id.loading_spinner_container;
      FrameLayout loadingSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.main_category_view_pager;
      ViewPager2 mainCategoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryViewPager == null) {
        break missingId;
      }

      id = R.id.main_tab_buttons_container;
      LinearLayout mainTabButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTabButtonsContainer == null) {
        break missingId;
      }

      id = R.id.main_tabs_scrollview;
      HorizontalScrollView mainTabsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsScrollview == null) {
        break missingId;
      }

      id = R.id.preview_label;
      TextView previewLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewLabel == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      BackgroundClipButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.token_balance;
      // The token balance is an included layout, so it is fetched as a plain View and then wrapped
      // by its own binding class.
      View tokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tokenBalance == null) {
        break missingId;
      }
      TokenBalanceViewBinding binding_tokenBalance = TokenBalanceViewBinding.bind(tokenBalance);

      id = R.id.undo_button;
      BackgroundClipButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. Because it happens only after
      // all lookups succeed, a root of another type gives a ClassCastException rather than a
      // missing-view error.
      return new FragmentAvatarEditorBinding((ConstraintLayout) rootView, backButton,
          bottomCardContainer, categoriesBottomSheet, doneButton, errorContainer,
          halfScreenGuideline, loadingSpinnerContainer, mainCategoryViewPager,
          mainTabButtonsContainer, mainTabsScrollview, previewLabel, shuffleButton,
          binding_tokenBalance, undoButton);
    }
    // Reached only by a break. For example, if back_button is found but bottom_card_container is
    // not, id still holds R.id.bottom_card_container. getResourceName turns that into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch it cannot tell
    // it apart from other null failures except by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
