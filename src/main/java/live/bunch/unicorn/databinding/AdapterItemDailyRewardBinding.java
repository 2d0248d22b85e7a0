/*
 * Wraps a daily reward tile whose root is a BackgroundClipFrameLayout. It contains a
 * ConstraintLayout background, an outlined claimed label, an icon, an outline view and two reward
 * texts. inflate builds the layout and calls bind. bind resolves all six children by id in field
 * order, then returns the binding or throws a NullPointerException naming the first id not found.
 * The fields are final and set once, so a binding always refers to the one tree it was bound to.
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
import live.bunch.unicorn.R;

public final class AdapterItemDailyRewardBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipFrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundImage;

  @NonNull
  public final OutlineTextView claimedOutlineLabel;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View outline;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final TextView rewardLabel;

  /**
   * Called only from bind after all six lookups succeeded, so no field is null.
   */
  private AdapterItemDailyRewardBinding(@NonNull BackgroundClipFrameLayout rootView,
      @NonNull ConstraintLayout backgroundImage,
      @NonNull OutlineTextView claimedOutlineLabel, @NonNull ImageView iconImageView,
      @NonNull View outline, @NonNull TextView rewardAmount, @NonNull TextView rewardLabel) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.claimedOutlineLabel = claimedOutlineLabel;
    this.iconImageView = iconImageView;
    this.outline = outline;
    this.rewardAmount = rewardAmount;
    this.rewardLabel = rewardLabel;
  }

  @Override
  @NonNull
  public BackgroundClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment is done below and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDailyRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_image;
      ConstraintLayout backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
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
      // The typed lookups would throw a ClassCastException at assignment for a view of the wrong
      // class. This one accepts any View, so it fails only when the id is absent.
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.reward_amount;
      TextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.reward_label;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      return new AdapterItemDailyRewardBinding((BackgroundClipFrameLayout) rootView,
          backgroundImage, claimedOutlineLabel, iconImageView, outline, rewardAmount,
          rewardLabel);
    }
    // id still holds whichever of the six ids broke out of the block, for example reward_amount
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
