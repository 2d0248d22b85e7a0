/*
 * Binds one inflated item_daily_reward row, exposing its reward image and status text as typed
 * fields. Both inflate overloads pass the inflated root to bind. bind resolves the two children in
 * order and returns a binding only if both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/item_daily_reward: rewardImageView, statusTextView.
 */
public final class ItemDailyRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private, so each instance comes from bind with both views already found.
   */
  private ItemDailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rewardImageView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.rewardImageView = rewardImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The manual addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRewardBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // reward_image_view is checked before status_text_view. If both are missing, id still holds
    // reward_image_view when the block exits, so only that id is reported.
    missingId: {
      id = R.id.reward_image_view;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemDailyRewardBinding((ConstraintLayout) rootView, rewardImageView,
          statusTextView);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
