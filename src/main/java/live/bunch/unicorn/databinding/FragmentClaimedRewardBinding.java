/*
 * Gives typed access to the claimed reward layout's views: two guidelines, an animation container,
 * a Lottie animation view, a continue button and a description text. inflate builds
 * R.layout.fragment_claimed_reward and passes the root to bind. bind resolves each view by id in a
 * fixed order, and the first one that is absent ends the lookups with a NullPointerException
 * naming it. Only when every view is found does the private constructor store them all.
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

public final class FragmentClaimedRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline animationCenterGuideline;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. Because findChildViewById searches
   * all descendants, views inside it are found by the same bind lookups.
   */
  @NonNull
  public final ConstraintLayout animationContainer;

  /**
   * A LottieAnimationView from the Lottie library; playback is started and controlled by callers,
   * as bind only locates it.
   */
  @NonNull
  public final LottieAnimationView bbucksAnimation;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Guideline textTopGuideline;

  private FragmentClaimedRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline animationCenterGuideline, @NonNull ConstraintLayout animationContainer,
      @NonNull LottieAnimationView bbucksAnimation, @NonNull Button continueButton,
      @NonNull TextView descriptionTextView, @NonNull Guideline textTopGuideline) {
    this.rootView = rootView;
    this.animationCenterGuideline = animationCenterGuideline;
    this.animationContainer = animationContainer;
    this.bbucksAnimation = bbucksAnimation;
    this.continueButton = continueButton;
    this.descriptionTextView = descriptionTextView;
    this.textTopGuideline = textTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimedRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attachment happens
    // separately through addView.
    View root = inflater.inflate(R.layout.fragment_claimed_reward, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimedRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: any break leaves id set to the lookup that found nothing and skips straight
    // to the throw below.
    missingId: {
      id = R.id.animation_center_guideline;
      Guideline animationCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (animationCenterGuideline == null) {
        break missingId;
      }

      id = R.id.animation_container;
      ConstraintLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.bbucks_animation;
      LottieAnimationView bbucksAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bbucksAnimation == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.text_top_guideline;
      Guideline textTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textTopGuideline == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast then requires the root view
      // to be a ConstraintLayout.
      return new FragmentClaimedRewardBinding((ConstraintLayout) rootView,
          animationCenterGuideline, animationContainer, bbucksAnimation, continueButton,
          descriptionTextView, textTopGuideline);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
