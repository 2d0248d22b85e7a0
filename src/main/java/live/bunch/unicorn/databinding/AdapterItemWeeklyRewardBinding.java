/*
 * Binds the weekly reward list item layout to typed references. inflate builds the view tree from
 * R.layout.adapter_item_weekly_reward and passes it to bind, which looks up seven child views by
 * ID. Only when all seven are found does bind build a holder with final fields around them. The
 * root must be a BackgroundClipFrameLayout, because bind casts it to that type and getRoot returns
 * it. Callers that already hold an inflated view can call bind directly, and both paths end in the
 * same lookups and the same error for a missing child.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipFrameLayout;
import live.bunch.palette.components.OutlineTextView;
import live.bunch.palette.components.RewardProgressBar;
import live.bunch.unicorn.R;

public final class AdapterItemWeeklyRewardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its concrete type.
   */
  @NonNull
  private final BackgroundClipFrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundImage;

  @NonNull
  public final OutlineTextView claimNowOutlineLabel;

  @NonNull
  public final OutlineTextView claimedOutlineLabel;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View outline;

  @NonNull
  public final TextView rewardLabel;

  @NonNull
  public final RewardProgressBar rewardProgress;

  private AdapterItemWeeklyRewardBinding(@NonNull BackgroundClipFrameLayout rootView,
      @NonNull ConstraintLayout backgroundImage, @NonNull OutlineTextView claimNowOutlineLabel,
      @NonNull OutlineTextView claimedOutlineLabel, @NonNull ImageView iconImageView,
      @NonNull View outline, @NonNull TextView rewardLabel,
      @NonNull RewardProgressBar rewardProgress) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.claimNowOutlineLabel = claimNowOutlineLabel;
    this.claimedOutlineLabel = claimedOutlineLabel;
    this.iconImageView = iconImageView;
    this.outline = outline;
    this.rewardLabel = rewardLabel;
    this.rewardProgress = rewardProgress;
  }

  @Override
  @NonNull
  public BackgroundClipFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated unattached, so the parent only supplies layout params; attaching
   * happens afterwards with addView, so attachToParent set to true needs a non-null parent or that
   * call throws.
   */
  @NonNull
  public static AdapterItemWeeklyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_weekly_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWeeklyRewardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in a fixed order and id is set before each one, so when the block is left early
    // id still holds the ID that failed; if two views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.background_image;
      ConstraintLayout backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.claim_now_outline_label;
      OutlineTextView claimNowOutlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (claimNowOutlineLabel == null) {
        break missingId;
      }

      id = R.id.claimed_outline_label;
      OutlineTextView claimedOutlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (claimedOutlineLabel == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.outline;
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.reward_label;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = R.id.reward_progress;
      RewardProgressBar rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a BackgroundClipFrameLayout, even
      // when every child was found.
      return new AdapterItemWeeklyRewardBinding((BackgroundClipFrameLayout) rootView,
          backgroundImage, claimNowOutlineLabel, claimedOutlineLabel, iconImageView, outline,
          rewardLabel, rewardProgress);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
