/*
 * Binds the bottom_sheet_public_or_private_activity_mode layout, exposing a banner image, title
 * and description texts, and public and private buttons under a BottomSheetLayout root. inflate
 * builds the tree and then calls bind, which finds each child in a fixed order and constructs the
 * binding only when all five are present. The public and private buttons are separate fields of
 * the same type, and nothing here links them.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.unicorn.R;

public final class BottomSheetPublicOrPrivateActivityModeBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BackgroundClipImageView bannerImageView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * privateButton and publicButton share the BackgroundClipButton type, so a swapped id in the
   * layout would compile and bind without error; only the ids tell them apart.
   */
  @NonNull
  public final BackgroundClipButton privateButton;

  @NonNull
  public final BackgroundClipButton publicButton;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetPublicOrPrivateActivityModeBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BackgroundClipImageView bannerImageView, @NonNull TextView descriptionTextView,
      @NonNull BackgroundClipButton privateButton, @NonNull BackgroundClipButton publicButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.descriptionTextView = descriptionTextView;
    this.privateButton = privateButton;
    this.publicButton = publicButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; callers pass null and false for a detached root.
   */
  @NonNull
  public static BottomSheetPublicOrPrivateActivityModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_public_or_private_activity_mode, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPublicOrPrivateActivityModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with banner_image_view and description_text_view present but private_button
    // missing, the third check breaks out with id set to R.id.private_button, and public_button
    // and title_text_view are never looked up.
    missingId: {
      id = R.id.banner_image_view;
      BackgroundClipImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.private_button;
      BackgroundClipButton privateButton = ViewBindings.findChildViewById(rootView, id);
      if (privateButton == null) {
        break missingId;
      }

      id = R.id.public_button;
      BackgroundClipButton publicButton = ViewBindings.findChildViewById(rootView, id);
      if (publicButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast runs after all child lookups, so a wrong root type is only detected once
      // every child has been found.
      return new BottomSheetPublicOrPrivateActivityModeBinding((BottomSheetLayout) rootView,
          bannerImageView, descriptionTextView, privateButton, publicButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
