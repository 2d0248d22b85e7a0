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

/**
 * A view binding class for the layout 'bottom_sheet_youtube_info.xml'.
 */
public final class BottomSheetYoutubeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The '@+id/privacy_policy_button' view.
   */
  @NonNull
  public final TextView privacyPolicyButton;

  /**
   * The '@+id/terms_of_service_button' view.
   */
  @NonNull
  public final TextView termsOfServiceButton;

  private BottomSheetYoutubeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyPolicyButton, @NonNull TextView termsOfServiceButton) {
    this.rootView = rootView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.termsOfServiceButton = termsOfServiceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link BottomSheetYoutubeInfoBinding} instance without a parent.
   */
  @NonNull
  public static BottomSheetYoutubeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, and optionally attach a {@link ViewGroup} parent, a new
   * {@link BottomSheetYoutubeInfoBinding} instance.
   */
  @NonNull
  public static BottomSheetYoutubeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params; attaching is always done by hand below.
    View view = inflater.inflate(R.layout.bottom_sheet_youtube_info, root, false);
    if (attachToRoot) {
      // Throws NullPointerException when attachToRoot is true and root is null.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a {@link View} to a new instance of {@link BottomSheetYoutubeInfoBinding}.
   */
  @NonNull
  public static BottomSheetYoutubeInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.privacy_policy_button;
      TextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.terms_of_service_button;
      TextView termsOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new BottomSheetYoutubeInfoBinding((LinearLayout) rootView, privacyPolicyButton,
          termsOfServiceButton);
    }
    // Only reached through a break, so id names the first of the two views that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
