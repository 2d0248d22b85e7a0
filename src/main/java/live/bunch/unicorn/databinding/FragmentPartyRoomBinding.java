/*
 * Connects the views of the party room layout to typed final fields, so callers reach each view
 * without repeated lookups. A caller either builds the layout with inflate, which then calls bind,
 * or passes an already inflated root straight to bind. bind looks up each child by resource id in
 * a fixed order and wraps two included sub-layouts in their own binding objects. It then hands
 * everything to the private constructor, which only stores the references. If any id is not found,
 * no binding is made and a NullPointerException naming the first missing id is thrown.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BackgroundClipLinearLayout;
import live.bunch.palette.components.NavigationBarLayout;
import live.bunch.palette.components.VerticalSwipeDismissContainer;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a newly inflated tree needs a new binding from bind.
 */
public final class FragmentPartyRoomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityButtonContainer;

  @NonNull
  public final BackgroundClipImageView backpackButton;

  @NonNull
  public final LinearLayout backpackButtonContainer;

  @NonNull
  public final VerticalSwipeDismissContainer bottomCardContainer;

  @NonNull
  public final ImageView collapsedNavigationBarButton;

  @NonNull
  public final VerticalSwipeDismissContainer collapsedNavigationBarContainer;

  @NonNull
  public final LinearLayout currentActivityLayout;

  @NonNull
  public final TextView currentActivityTextView;

  @NonNull
  public final FrameLayout expandedNavigationBar;

  @NonNull
  public final VerticalSwipeDismissContainer expandedNavigationBarContainer;

  @NonNull
  public final View fadingGradient;

  @NonNull
  public final BackgroundClipImageView homeCustomizationButton;

  /**
   * Holds a nested binding rather than a plain view: it is built by passing the view found under
   * R.id.minimized_overlay to ViewMinimizedOverlayBinding.bind, and its own fields reach the views
   * inside that sub-layout.
   */
  @NonNull
  public final ViewMinimizedOverlayBinding minimizedOverlay;

  @NonNull
  public final NavigationBarLayout navigationBarLayout;

  @NonNull
  public final TextView nowPlayingTextView;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final BackgroundClipLinearLayout roundedTabBar;

  @NonNull
  public final FrameLayout selectActivityBadge;

  @NonNull
  public final BackgroundClipImageView selectActivityButton;

  @NonNull
  public final FrameLayout selectActivityButtonContainer;

  @NonNull
  public final BackgroundClipImageView selectedActivityButton;

  @NonNull
  public final ConstraintLayout selectedBackpackContainer;

  @NonNull
  public final BackgroundClipImageView selectedBackpackIcon;

  /**
   * Also a nested binding, made by passing the view found under R.id.top_bar to
   * ViewTopBarControlsBinding.bind.
   */
  @NonNull
  public final ViewTopBarControlsBinding topBar;

  @NonNull
  public final BackgroundClipImageView youtubeActivityButton;

  @NonNull
  public final FrameLayout youtubeActivityButtonContainer;

  /**
   * Only stores the references; every null check happens in bind before this runs, and the
   * constructor is private so bind is the only place in this class that creates instances.
   */
  private FragmentPartyRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityButtonContainer, @NonNull BackgroundClipImageView backpackButton,
      @NonNull LinearLayout backpackButtonContainer,
      @NonNull VerticalSwipeDismissContainer bottomCardContainer,
      @NonNull ImageView collapsedNavigationBarButton,
      @NonNull VerticalSwipeDismissContainer collapsedNavigationBarContainer,
      @NonNull LinearLayout currentActivityLayout, @NonNull TextView currentActivityTextView,
      @NonNull FrameLayout expandedNavigationBar,
      @NonNull VerticalSwipeDismissContainer expandedNavigationBarContainer,
      @NonNull View fadingGradient, @NonNull BackgroundClipImageView homeCustomizationButton,
      @NonNull ViewMinimizedOverlayBinding minimizedOverlay,
      @NonNull NavigationBarLayout navigationBarLayout, @NonNull TextView nowPlayingTextView,
      @NonNull LinearLayout rightColumn, @NonNull BackgroundClipLinearLayout roundedTabBar,
      @NonNull FrameLayout selectActivityBadge,
      @NonNull BackgroundClipImageView selectActivityButton,
      @NonNull FrameLayout selectActivityButtonContainer,
      @NonNull BackgroundClipImageView selectedActivityButton,
      @NonNull ConstraintLayout selectedBackpackContainer,
      @NonNull BackgroundClipImageView selectedBackpackIcon,
      @NonNull ViewTopBarControlsBinding topBar,
      @NonNull BackgroundClipImageView youtubeActivityButton,
      @NonNull FrameLayout youtubeActivityButtonContainer) {
    this.rootView = rootView;
    this.activityButtonContainer = activityButtonContainer;
    this.backpackButton = backpackButton;
    this.backpackButtonContainer = backpackButtonContainer;
    this.bottomCardContainer = bottomCardContainer;
    this.collapsedNavigationBarButton = collapsedNavigationBarButton;
    this.collapsedNavigationBarContainer = collapsedNavigationBarContainer;
    this.currentActivityLayout = currentActivityLayout;
    this.currentActivityTextView = currentActivityTextView;
    this.expandedNavigationBar = expandedNavigationBar;
    this.expandedNavigationBarContainer = expandedNavigationBarContainer;
    this.fadingGradient = fadingGradient;
    this.homeCustomizationButton = homeCustomizationButton;
    this.minimizedOverlay = minimizedOverlay;
    this.navigationBarLayout = navigationBarLayout;
    this.nowPlayingTextView = nowPlayingTextView;
    this.rightColumn = rightColumn;
    this.roundedTabBar = roundedTabBar;
    this.selectActivityBadge = selectActivityBadge;
    this.selectActivityButton = selectActivityButton;
    this.selectActivityButtonContainer = selectActivityButtonContainer;
    this.selectedActivityButton = selectedActivityButton;
    this.selectedBackpackContainer = selectedBackpackContainer;
    this.selectedBackpackIcon = selectedBackpackIcon;
    this.topBar = topBar;
    this.youtubeActivityButton = youtubeActivityButton;
    this.youtubeActivityButtonContainer = youtubeActivityButtonContainer;
  }

  /**
   * Returns the root that was given to bind, already narrowed to ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes on the root are not turned into layout params and
    // the root is not attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is still used to build the root's layout
    // params. Attaching is done by the addView below, so the inflated root itself, not the parent
    // that inflate would otherwise return, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_party_room, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so callers asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws for a missing id, the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPartyRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // id is reassigned before each lookup. When a lookup returns null and control breaks out of
    // this labelled block, id still holds the id that failed. The return at the end of the block
    // is reached only when every lookup has succeeded.
    missingId: {
      // The lookups run in this order, so only the first missing view in the sequence is reported.
      // For example, if both backpack_button and top_bar are absent, the message names
      // backpack_button.
      id = R.id.activity_button_container;
      // The generic return type is inferred from the variable. A view with this id but of another
      // class fails here with ClassCastException instead of returning null.
      FrameLayout activityButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityButtonContainer == null) {
        break missingId;
      }

      id = R.id.backpack_button;
      BackgroundClipImageView backpackButton = ViewBindings.findChildViewById(rootView, id);
      if (backpackButton == null) {
        break missingId;
      }

      id = R.id.backpack_button_container;
      LinearLayout backpackButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (backpackButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_card_container;
      VerticalSwipeDismissContainer bottomCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardContainer == null) {
        break missingId;
      }

      id = R.id.collapsed_navigation_bar_button;
      ImageView collapsedNavigationBarButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNavigationBarButton == null) {
        break missingId;
      }

      id = R.id.collapsed_navigation_bar_container;
      VerticalSwipeDismissContainer collapsedNavigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNavigationBarContainer == null) {
        break missingId;
      }

      id = R.id.current_activity_layout;
      LinearLayout currentActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentActivityLayout == null) {
        break missingId;
      }

      id = R.id.current_activity_text_view;
      TextView currentActivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentActivityTextView == null) {
        break missingId;
      }

      id = R.id.expanded_navigation_bar;
      FrameLayout expandedNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (expandedNavigationBar == null) {
        break missingId;
      }

      id = R.id.expanded_navigation_bar_container;
      VerticalSwipeDismissContainer expandedNavigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedNavigationBarContainer == null) {
        break missingId;
      }

      id = R.id.fading_gradient;
      View fadingGradient = ViewBindings.findChildViewById(rootView, id);
      if (fadingGradient == null) {
        break missingId;
      }

      id = R.id.home_customization_button;
      BackgroundClipImageView homeCustomizationButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomizationButton == null) {
        break missingId;
      }

      id = R.id.minimized_overlay;
      // The included layout's root is fetched as a plain View. It must pass the null check before
      // it is handed to the nested bind below.
      View minimized_overlay = ViewBindings.findChildViewById(rootView, id);
      if (minimized_overlay == null) {
        break missingId;
      }
      // The nested binding is made in the middle of the sequence, so any exception it throws stops
      // this bind before the later ids are checked.
      ViewMinimizedOverlayBinding binding_minimizedOverlay = ViewMinimizedOverlayBinding.bind(minimized_overlay);

      id = R.id.navigation_bar_layout;
      NavigationBarLayout navigationBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLayout == null) {
        break missingId;
      }

      id = R.id.now_playing_text_view;
      TextView nowPlayingTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTextView == null) {
        break missingId;
      }

      id = R.id.right_column;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.rounded_tab_bar;
      BackgroundClipLinearLayout roundedTabBar = ViewBindings.findChildViewById(rootView, id);
      if (roundedTabBar == null) {
        break missingId;
      }

      id = R.id.select_activity_badge;
      FrameLayout selectActivityBadge = ViewBindings.findChildViewById(rootView, id);
      if (selectActivityBadge == null) {
        break missingId;
      }

      id = R.id.select_activity_button;
      BackgroundClipImageView selectActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (selectActivityButton == null) {
        break missingId;
      }

      id = R.id.select_activity_button_container;
      FrameLayout selectActivityButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectActivityButtonContainer == null) {
        break missingId;
      }

      id = R.id.selected_activity_button;
      BackgroundClipImageView selectedActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedActivityButton == null) {
        break missingId;
      }

      id = R.id.selected_backpack_container;
      ConstraintLayout selectedBackpackContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackpackContainer == null) {
        break missingId;
      }

      id = R.id.selected_backpack_icon;
      BackgroundClipImageView selectedBackpackIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackpackIcon == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      // As with the overlay, the found view is wrapped in its own binding, and that binding
      // object, not the raw view, is what the field stores.
      ViewTopBarControlsBinding binding_topBar = ViewTopBarControlsBinding.bind(top_bar);

      id = R.id.youtube_activity_button;
      BackgroundClipImageView youtubeActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeActivityButton == null) {
        break missingId;
      }

      id = R.id.youtube_activity_button_container;
      FrameLayout youtubeActivityButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeActivityButtonContainer == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast is the one check on the root's own class.
      // Arguments must stay in the constructor's parameter order: many neighbouring parameters
      // share a type, so a swap would still compile but bind the wrong views.
      return new FragmentPartyRoomBinding((ConstraintLayout) rootView, activityButtonContainer,
          backpackButton, backpackButtonContainer, bottomCardContainer, collapsedNavigationBarButton,
          collapsedNavigationBarContainer, currentActivityLayout, currentActivityTextView,
          expandedNavigationBar, expandedNavigationBarContainer, fadingGradient,
          homeCustomizationButton, binding_minimizedOverlay, navigationBarLayout, nowPlayingTextView,
          rightColumn, roundedTabBar, selectActivityBadge, selectActivityButton,
          selectActivityButtonContainer, selectedActivityButton, selectedBackpackContainer,
          selectedBackpackIcon, binding_topBar, youtubeActivityButton,
          youtubeActivityButtonContainer);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. This
    // line runs only after a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as NullPointerException, and the missing id's name is carried
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
