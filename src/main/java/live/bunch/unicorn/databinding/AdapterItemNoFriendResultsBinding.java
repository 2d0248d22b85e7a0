/*
 * Gives typed access to the views of the no-friend-results list item: a ConstraintLayout root
 * holding two buttons, a guideline, a Lottie animation view and a text view. inflate builds the
 * view tree from the layout resource and always passes it to bind. bind looks up each required
 * child by id and throws on the first one that is absent. Otherwise it returns a binding whose
 * final public fields point at those children.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.unicorn.R;

public final class AdapterItemNoFriendResultsBinding implements ViewBinding {
  /**
   * The same View that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged
   * so the caller can place the whole item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFriendByUsernameButton;

  @NonNull
  public final Guideline halfScreenGuideline;

  @NonNull
  public final LottieAnimationView illustrationAnimation;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final Button shareInviteLinkButton;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private AdapterItemNoFriendResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFriendByUsernameButton, @NonNull Guideline halfScreenGuideline,
      @NonNull LottieAnimationView illustrationAnimation, @NonNull TextView noResultsTextView,
      @NonNull Button shareInviteLinkButton) {
    this.rootView = rootView;
    this.addFriendByUsernameButton = addFriendByUsernameButton;
    this.halfScreenGuideline = halfScreenGuideline;
    this.illustrationAnimation = illustrationAnimation;
    this.noResultsTextView = noResultsTextView;
    this.shareInviteLinkButton = shareInviteLinkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNoFriendResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the returned
    // view is the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_no_friend_results, parent, false);
    // addView is called on parent directly, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNoFriendResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.add_friend_by_username_button;
      Button addFriendByUsernameButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendByUsernameButton == null) {
        break missingId;
      }

      id = R.id.half_screen_guideline;
      Guideline halfScreenGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfScreenGuideline == null) {
        break missingId;
      }

      id = R.id.illustration_animation;
      LottieAnimationView illustrationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (illustrationAnimation == null) {
        break missingId;
      }

      id = R.id.no_results_text_view;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.share_invite_link_button;
      Button shareInviteLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareInviteLinkButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AdapterItemNoFriendResultsBinding((ConstraintLayout) rootView,
          addFriendByUsernameButton, halfScreenGuideline, illustrationAnimation, noResultsTextView,
          shareInviteLinkButton);
    }
    // Example: if both buttons' lookups were never reached because illustration_animation was
    // missing after the first two passed, id still holds R.id.illustration_animation, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
