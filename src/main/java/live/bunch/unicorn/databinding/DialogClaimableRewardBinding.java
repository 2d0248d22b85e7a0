/*
 * Gives typed access to the claimable-reward dialog's action button, banner image, banner spinner,
 * and title and description texts. Both inflate overloads end in bind, which looks the five
 * children up by id in a fixed order and stops at the first one missing. If all are present it
 * builds an immutable holder; otherwise it throws an error naming the missing id. The action
 * button is a LoadingButton from the palette components library rather than a plain Button.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.LoadingButton;

/**
 * The dialog of layout/dialog_claimable_reward: actionButton, bannerImageView,
     bannerLoadingSpinner, descriptionTextView, titleTextView.
 */
public final class DialogClaimableRewardBinding implements ViewBinding {
  /**
   * Top view of the dialog; bind casts its argument to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic result is assigned to this type, so a view with id action_button of
   * another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ProgressBar bannerLoadingSpinner;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogClaimableRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton actionButton, @NonNull ImageView bannerImageView,
      @NonNull ProgressBar bannerLoadingSpinner, @NonNull TextView descriptionTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerImageView = bannerImageView;
    this.bannerLoadingSpinner = bannerLoadingSpinner;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimableRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimableRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the dialog content is added to the parent
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_claimable_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimableRewardBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.action_button;
      LoadingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      // Third lookup; reached only when action_button and banner_image_view were both found.
      id = R.id.banner_loading_spinner;
      ProgressBar bannerLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Example: if every view but title_text_view is found, the four earlier lookups pass and id
      // is R.id.title_text_view at the break, so the error names it.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogClaimableRewardBinding((ConstraintLayout) rootView, actionButton,
          bannerImageView, bannerLoadingSpinner, descriptionTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
