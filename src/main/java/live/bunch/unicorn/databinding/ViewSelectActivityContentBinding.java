/*
 * Binds the select-activity content view, a ConstraintLayout root whose seven required children
 * include a search field, a recycler view, rewards and shop buttons, a reward badge and a nested
 * rewards ConstraintLayout. Callers must inflate the layout themselves, since only bind is
 * provided. bind finds every child by id in the alphabetical order of the fields. It either
 * returns a binding holding all of them or throws, naming the first one absent.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.FlingSafeRecyclerView;
import live.bunch.unicorn.R;

public final class ViewSelectActivityContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView claimRewardBadge;

  @NonNull
  public final FlingSafeRecyclerView itemsRecyclerView;

  @NonNull
  public final BackgroundClipImageView rewardsButton;

  /**
   * A ConstraintLayout inside the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout rewardsContainer;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BackgroundClipImageView shopButton;

  @NonNull
  public final LinearLayout topSection;

  private ViewSelectActivityContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView claimRewardBadge, @NonNull FlingSafeRecyclerView itemsRecyclerView,
      @NonNull BackgroundClipImageView rewardsButton,
      @NonNull ConstraintLayout rewardsContainer, @NonNull BunchSearchEditText searchEditText,
      @NonNull BackgroundClipImageView shopButton, @NonNull LinearLayout topSection) {
    this.rootView = rootView;
    this.claimRewardBadge = claimRewardBadge;
    this.itemsRecyclerView = itemsRecyclerView;
    this.rewardsButton = rewardsButton;
    this.rewardsContainer = rewardsContainer;
    this.searchEditText = searchEditText;
    this.shopButton = shopButton;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectActivityContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.claim_reward_badge;
      TextView claimRewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (claimRewardBadge == null) {
        break missingId;
      }

      // The notifications content binding also uses this id. Lookups are scoped to rootView's
      // descendants, so each binding finds only the view inside its own layout.
      id = R.id.items_recycler_view;
      FlingSafeRecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rewards_button;
      BackgroundClipImageView rewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsButton == null) {
        break missingId;
      }

      id = R.id.rewards_container;
      ConstraintLayout rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      BunchSearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.shop_button;
      BackgroundClipImageView shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.top_section;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null, so every public field is set. The
      // cast to ConstraintLayout fails if bind was given another root type.
      return new ViewSelectActivityContentBinding((ConstraintLayout) rootView, claimRewardBadge,
          itemsRecyclerView, rewardsButton, rewardsContainer, searchEditText, shopButton,
          topSection);
    }
    // With rewards_button and shop_button both absent, id is R.id.rewards_button here, since that
    // lookup runs first and the block is left immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
