/*
 * Gives typed access to the onboarding suggested-friends layout: a guideline, a stars animation
 * view and a nested bottom-sheet binding. inflate builds the view tree from
 * R.layout.fragment_onboarding_suggested_friends and hands its root to bind. bind resolves each
 * child by ID in order and builds the nested binding as soon as its view is found. If any child is
 * absent, it throws an exception naming the first missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.StarsAnimationView;
import live.bunch.unicorn.R;

public final class FragmentOnboardingSuggestedFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomSheetTopGuideline;

  /**
   * A nested binding rather than a view, made by BottomSheetMatchedFriendsBinding.bind from the
   * view with ID matched_friends_bottom_sheet, so the sheet's inner views are reached through it.
   */
  @NonNull
  public final BottomSheetMatchedFriendsBinding matchedFriendsBottomSheet;

  @NonNull
  public final StarsAnimationView starsAnimationView;

  private FragmentOnboardingSuggestedFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomSheetTopGuideline,
      @NonNull BottomSheetMatchedFriendsBinding matchedFriendsBottomSheet,
      @NonNull StarsAnimationView starsAnimationView) {
    this.rootView = rootView;
    this.bottomSheetTopGuideline = bottomSheetTopGuideline;
    this.matchedFriendsBottomSheet = matchedFriendsBottomSheet;
    this.starsAnimationView = starsAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly; the root is added afterward only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingSuggestedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_suggested_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSuggestedFriendsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_top_guideline;
      Guideline bottomSheetTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTopGuideline == null) {
        break missingId;
      }

      id = R.id.matched_friends_bottom_sheet;
      View matchedFriendsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (matchedFriendsBottomSheet == null) {
        break missingId;
      }
      // Runs before the stars view is looked up, so the bottom sheet's own binding is built even
      // when a later lookup then fails.
      BottomSheetMatchedFriendsBinding binding_matchedFriendsBottomSheet = BottomSheetMatchedFriendsBinding.bind(matchedFriendsBottomSheet);

      id = R.id.stars_animation_view;
      StarsAnimationView starsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (starsAnimationView == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new FragmentOnboardingSuggestedFriendsBinding((ConstraintLayout) rootView,
          bottomSheetTopGuideline, binding_matchedFriendsBottomSheet, starsAnimationView);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
