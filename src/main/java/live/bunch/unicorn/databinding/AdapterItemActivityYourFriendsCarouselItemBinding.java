/*
 * Wraps a friend card in the activity carousel. Its ConstraintLayout root holds a presence text, a
 * text group, a wave animation, a nested profile status container and a FrameLayout with four
 * LoadingButtons. inflate builds the layout and hands it to bind. bind resolves every child by id
 * in field order and binds the included status container through its own binding. It then returns
 * a binding with all ten references, or throws naming the first missing id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class AdapterItemActivityYourFriendsCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonGroup;

  @NonNull
  public final LoadingButton hereButton;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  @NonNull
  public final TextView presenceTextView;

  /**
   * This is a nested binding, not a View; its own fields reach the views inside the included
   * container.
   */
  @NonNull
  public final ViewProfileStatusContainerBinding profileStatusContainer;

  @NonNull
  public final LinearLayout textGroup;

  @NonNull
  public final LottieAnimationView waveAnimation;

  @NonNull
  public final LoadingButton waveButton;

  /**
   * This is reached only from bind after every lookup succeeded, so none of these fields is null.
   */
  private AdapterItemActivityYourFriendsCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonGroup, @NonNull LoadingButton hereButton,
      @NonNull LoadingButton joinButton, @NonNull LoadingButton knockButton,
      @NonNull TextView presenceTextView,
      @NonNull ViewProfileStatusContainerBinding profileStatusContainer,
      @NonNull LinearLayout textGroup, @NonNull LottieAnimationView waveAnimation,
      @NonNull LoadingButton waveButton) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.hereButton = hereButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.presenceTextView = presenceTextView;
    this.profileStatusContainer = profileStatusContainer;
    this.textGroup = textGroup;
    this.waveAnimation = waveAnimation;
    this.waveButton = waveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityYourFriendsCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent only for layout params. When attachToParent is true, the
    // view is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_item_activity_your_friends_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityYourFriendsCarouselItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_group;
      FrameLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.here_button;
      LoadingButton hereButton = ViewBindings.findChildViewById(rootView, id);
      if (hereButton == null) {
        break missingId;
      }

      id = R.id.join_button;
      LoadingButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.knock_button;
      LoadingButton knockButton = ViewBindings.findChildViewById(rootView, id);
      if (knockButton == null) {
        break missingId;
      }

      id = R.id.presence_text_view;
      TextView presenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (presenceTextView == null) {
        break missingId;
      }

      id = R.id.profile_status_container;
      // The container is looked up as a plain View and then passed to
      // ViewProfileStatusContainerBinding.bind. Any exception from that call leaves this method
      // before text_group is checked.
      View profileStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileStatusContainer == null) {
        break missingId;
      }
      ViewProfileStatusContainerBinding binding_profileStatusContainer = ViewProfileStatusContainerBinding.bind(profileStatusContainer);

      // This is checked only after the nested binding succeeded. For example, if both
      // profile_status_container and text_group are missing, the exception names
      // profile_status_container.
      id = R.id.text_group;
      LinearLayout textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.wave_animation;
      LottieAnimationView waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
        break missingId;
      }

      id = R.id.wave_button;
      LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
      if (waveButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; the ten arguments
      // follow the constructor's parameter order.
      return new AdapterItemActivityYourFriendsCarouselItemBinding((ConstraintLayout) rootView,
          buttonGroup, hereButton, joinButton, knockButton, presenceTextView,
          binding_profileStatusContainer, textGroup, waveAnimation, waveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
