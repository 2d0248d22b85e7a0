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
 * A view binding class for the layout 'bottom_sheet_user_profile_settings.xml'.
 */
public final class BottomSheetUserProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The '@+id/choices_container' view.
   */
  @NonNull
  public final LinearLayout choicesContainer;

  /**
   * The '@+id/title' view.
   */
  @NonNull
  public final TextView title;

  private BottomSheetUserProfileSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choicesContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.choicesContainer = choicesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link BottomSheetUserProfileSettingsBinding} instance without a parent.
   */
  @NonNull
  public static BottomSheetUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, and optionally attach a {@link ViewGroup} parent, a new
   * {@link BottomSheetUserProfileSettingsBinding} instance.
   */
  @NonNull
  public static BottomSheetUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params; attaching is always done by hand below.
    View view = inflater.inflate(R.layout.bottom_sheet_user_profile_settings, root, false);
    if (attachToRoot) {
      // Throws NullPointerException when attachToRoot is true and root is null.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a {@link View} to a new instance of
   * {@link BottomSheetUserProfileSettingsBinding}.
   */
  @NonNull
  public static BottomSheetUserProfileSettingsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.choices_container;
      LinearLayout choicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (choicesContainer == null) {
        break missingId;
      }

      // The title id comes from com.karumi.dexter's R class, not the app's R, so it must match the
      // id in the layout.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetUserProfileSettingsBinding((LinearLayout) rootView, choicesContainer,
          title);
    }
    // Only reached through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
