/*
 * Wraps the game-launched profile picture layout, a single BackgroundClipImageView root with no
 * bound children. inflate creates the view from R.layout.view_game_launched_profile_picture, adds
 * it to parent when asked, and passes it to bind, which rejects null and casts.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class ViewGameLaunchedProfilePictureBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipImageView rootView;

  private ViewGameLaunchedProfilePictureBinding(@NonNull BackgroundClipImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipImageView getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload exists here; pass null and false to get a detached view.
   */
  @NonNull
  public static ViewGameLaunchedProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.view_game_launched_profile_picture, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLaunchedProfilePictureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Enforces at runtime what @NonNull only declares.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BackgroundClipImageView.
    return new ViewGameLaunchedProfilePictureBinding((BackgroundClipImageView) rootView);
  }
}
