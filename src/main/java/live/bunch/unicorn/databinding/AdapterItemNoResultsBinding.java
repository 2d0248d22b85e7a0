/*
 * Turns the adapter_item_no_results layout into a holder for its ConstraintLayout root, an action
 * button, a guideline, a Lottie animation view and a no-results text view; these are the same IDs
 * and types that the invite-friends binding above uses. inflate builds the view tree and passes
 * its root to bind. bind checks each child by ID in a fixed order and constructs the holder only
 * if all four exist. Otherwise it throws an exception naming the first missing resource.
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

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemNoResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * A Guideline draws nothing and only anchors constraints, but bind still requires it, so a
   * layout without half_screen_guideline makes bind throw.
   */
  @NonNull
  public final Guideline halfScreenGuideline;

  @NonNull
  public final LottieAnimationView illustrationAnimation;

  @NonNull
  public final TextView noResultsTextView;

  private AdapterItemNoResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull Guideline halfScreenGuideline,
      @NonNull LottieAnimationView illustrationAnimation, @NonNull TextView noResultsTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.halfScreenGuideline = halfScreenGuideline;
    this.illustrationAnimation = illustrationAnimation;
    this.noResultsTextView = noResultsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while attach stays false. The addView below is then
    // the only attach, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNoResultsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Example: if action_button and half_screen_guideline are found but illustration_animation is
    // not, id is left as R.id.illustration_animation. The break skips the constructor and goes
    // straight to the throw.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      // The cast expects a ConstraintLayout root. Any other root type raises a ClassCastException
      // here, after all four lookups have passed.
      return new AdapterItemNoResultsBinding((ConstraintLayout) rootView, actionButton,
          halfScreenGuideline, illustrationAnimation, noResultsTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
