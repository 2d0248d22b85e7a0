/*
 * Binds the about-clubs bottom sheet, a BottomSheetLayout holding an apply button, a banner image,
 * and title and description texts. The one-argument inflate passes a null parent and does not
 * attach, so layout params come only from the layout itself. The three-argument form inflates and
 * then hands off to bind, which finds all four children by ID before building the holder.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.unicorn.R;

public final class BottomSheetAboutClubsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final BackgroundClipImageView bannerImageView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private BottomSheetAboutClubsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull Button applyButton, @NonNull BackgroundClipImageView bannerImageView,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bannerImageView = bannerImageView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAboutClubsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here because attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAboutClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent would throw at addView, so callers that attach
    // must pass the container.
    View root = inflater.inflate(R.layout.bottom_sheet_about_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAboutClubsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The four lookups stop at the first missing view, and id then names it in the error, so this
    // order decides which ID a broken layout reports.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      BackgroundClipImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a BottomSheetLayout; any other root throws
      // ClassCastException.
      return new BottomSheetAboutClubsBinding((BottomSheetLayout) rootView, applyButton,
          bannerImageView, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
