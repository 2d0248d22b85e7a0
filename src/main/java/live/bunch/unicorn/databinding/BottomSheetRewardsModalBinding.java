/*
 * Binds the bottom_sheet_rewards_modal layout under a BottomSheetLayout root, exposing banner and
 * module containers, two call-out labels, a recycler view, a reset-timer container and its text,
 * title and subtitle, plus a nested token-balance binding. Either inflate overload builds the tree
 * and calls bind, which resolves ten ids in order and builds the object only when all succeed. The
 * token balance child is fetched as a plain View and passed to TokenBalanceViewBinding.bind, so
 * its inner views are reached through that nested binding rather than through fields here.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.unicorn.R;

public final class BottomSheetRewardsModalBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView callOutLabel1;

  @NonNull
  public final TextView callOutLabel2;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ConstraintLayout module;

  /**
   * The container and its text view are separate lookups; bind only requires that both ids exist
   * somewhere under the root.
   */
  @NonNull
  public final LinearLayout resetTimerContainer;

  @NonNull
  public final TextView resetTimerTextView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * A nested binding; callers reach the token balance's children through it rather than through
   * fields of this class.
   */
  @NonNull
  public final TokenBalanceViewBinding tokenBalance;

  private BottomSheetRewardsModalBinding(@NonNull BottomSheetLayout rootView,
      @NonNull ConstraintLayout banner, @NonNull TextView callOutLabel1,
      @NonNull TextView callOutLabel2, @NonNull RecyclerView itemsRecyclerView,
      @NonNull ConstraintLayout module, @NonNull LinearLayout resetTimerContainer,
      @NonNull TextView resetTimerTextView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TokenBalanceViewBinding tokenBalance) {
    this.rootView = rootView;
    this.banner = banner;
    this.callOutLabel1 = callOutLabel1;
    this.callOutLabel2 = callOutLabel2;
    this.itemsRecyclerView = itemsRecyclerView;
    this.module = module;
    this.resetTimerContainer = resetTimerContainer;
    this.resetTimerTextView = resetTimerTextView;
    this.subtitle = subtitle;
    this.title = title;
    this.tokenBalance = tokenBalance;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root: equivalent to inflate(inflater, null, false), so no
   * container layout params are applied and nothing is attached.
   */
  @NonNull
  public static BottomSheetRewardsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRewardsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of the new root, so attachment is
    // done separately and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_rewards_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRewardsModalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.call_out_label_1;
      TextView callOutLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (callOutLabel1 == null) {
        break missingId;
      }

      id = R.id.call_out_label_2;
      TextView callOutLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (callOutLabel2 == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.module;
      ConstraintLayout module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
        break missingId;
      }

      id = R.id.reset_timer_container;
      LinearLayout resetTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetTimerContainer == null) {
        break missingId;
      }

      id = R.id.reset_timer_text_view;
      TextView resetTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetTimerTextView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so a missing token_balance is reported only after the nine plain views are
      // all found.
      id = R.id.token_balance;
      View tokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tokenBalance == null) {
        break missingId;
      }
      // Called only after the outer view exists; any exception from the nested bind propagates out
      // of this method, since nothing here catches it.
      TokenBalanceViewBinding bindingTokenBalance = TokenBalanceViewBinding.bind(tokenBalance);

      return new BottomSheetRewardsModalBinding((BottomSheetLayout) rootView, banner, callOutLabel1,
          callOutLabel2, itemsRecyclerView, module, resetTimerContainer, resetTimerTextView,
          subtitle, title, bindingTokenBalance);
    }
    // For instance, if every view except subtitle is present, lookups stop at subtitle, title and
    // token_balance are skipped, and the message names the resource for subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
