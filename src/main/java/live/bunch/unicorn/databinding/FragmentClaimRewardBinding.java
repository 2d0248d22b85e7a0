/*
 * Binds the fragment_claim_reward layout, whose ConstraintLayout root holds a continue button and
 * a shop button. inflate builds the tree and passes its root to bind. bind looks up
 * continue_button and then shop_button, and throws NullPointerException naming the first one that
 * is absent.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class FragmentClaimRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button shopButton;

  private FragmentClaimRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull Button shopButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.shopButton = shopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false gives the root layout params that match the
   * parent without adding it; addView below runs only when attachToParent is true and then needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentClaimRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On success the block returns, so control falls past it only through a break, which leaves id
    // set to the lookup that failed.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.shop_button;
      Button shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      return new FragmentClaimRewardBinding((ConstraintLayout) rootView, continueButton,
          shopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
