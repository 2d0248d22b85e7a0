package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BunchIconWrapper;

/**
 * A view binding class for the layout 'dialog_authenticating_sdk.xml'.
 */
public final class DialogAuthenticatingSdkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The '@+id/icon_wrapper' view.
   */
  @NonNull
  public final BunchIconWrapper iconWrapper;

  /**
   * The '@+id/title_image_view' view.
   */
  @NonNull
  public final TextView titleImageView;

  private DialogAuthenticatingSdkBinding(@NonNull LinearLayout rootView,
      @NonNull BunchIconWrapper iconWrapper, @NonNull TextView titleImageView) {
    this.rootView = rootView;
    this.iconWrapper = iconWrapper;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link DialogAuthenticatingSdkBinding} instance without a parent.
   */
  @NonNull
  public static DialogAuthenticatingSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, and optionally attach a {@link ViewGroup} parent, a new
   * {@link DialogAuthenticatingSdkBinding} instance.
   */
  @NonNull
  public static DialogAuthenticatingSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params; attaching is always done by hand below.
    View view = inflater.inflate(R.layout.dialog_authenticating_sdk, root, false);
    if (attachToRoot) {
      // Throws NullPointerException when attachToRoot is true and root is null.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a {@link View} to a new instance of {@link DialogAuthenticatingSdkBinding}.
   */
  @NonNull
  public static DialogAuthenticatingSdkBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon_wrapper;
      BunchIconWrapper iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      // Bound as a TextView despite its image-style id; the layout must declare it as a TextView
      // or a subclass.
      id = R.id.title_image_view;
      TextView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogAuthenticatingSdkBinding((LinearLayout) rootView, iconWrapper,
          titleImageView);
    }
    // Only reached through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
