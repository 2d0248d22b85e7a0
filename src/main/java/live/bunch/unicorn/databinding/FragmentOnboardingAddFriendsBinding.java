/*
 * Binds the fragment_onboarding_add_friends layout: a guideline, a skip text view, a
 * StarsAnimationView and an included bottom sheet wrapped in its own
 * BottomSheetMatchedFriendsBinding. bind finds each child in order. For the bottom sheet it first
 * finds the plain view and then passes it to that nested binding's bind, so callers reach the
 * sheet's children through matchedFriendsBottomSheet. Only the three-argument inflate exists, and
 * every path ends in bind.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.StarsAnimationView;
import live.bunch.unicorn.R;

public final class FragmentOnboardingAddFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomSheetTopGuideline;

  /**
   * Holds the nested binding rather than the view; the sheet's own view is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final BottomSheetMatchedFriendsBinding matchedFriendsBottomSheet;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final StarsAnimationView starsAnimationView;

  private FragmentOnboardingAddFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomSheetTopGuideline,
      @NonNull BottomSheetMatchedFriendsBinding matchedFriendsBottomSheet,
      @NonNull TextView skipButton, @NonNull StarsAnimationView starsAnimationView) {
    this.rootView = rootView;
    this.bottomSheetTopGuideline = bottomSheetTopGuideline;
    this.matchedFriendsBottomSheet = matchedFriendsBottomSheet;
    this.skipButton = skipButton;
    this.starsAnimationView = starsAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at the addView call below.
    View root = inflater.inflate(R.layout.fragment_onboarding_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAddFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_sheet_top_guideline;
      Guideline bottomSheetTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTopGuideline == null) {
        break missingId;
      }

      id = R.id.matched_friends_bottom_sheet;
      // Fetched as a plain View because its children are bound by the nested binding; the null
      // check still applies, so a missing include is reported under matched_friends_bottom_sheet.
      View matchedFriendsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (matchedFriendsBottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before skip_button and stars_animation_view are looked up, so any
      // exception it raises comes first and the later lookups never run.
      BottomSheetMatchedFriendsBinding binding_matchedFriendsBottomSheet = BottomSheetMatchedFriendsBinding.bind(matchedFriendsBottomSheet);

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.stars_animation_view;
      StarsAnimationView starsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (starsAnimationView == null) {
        break missingId;
      }

      return new FragmentOnboardingAddFriendsBinding((ConstraintLayout) rootView,
          bottomSheetTopGuideline, binding_matchedFriendsBottomSheet, skipButton,
          starsAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
