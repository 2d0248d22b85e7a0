/*
 * Wraps a one-view layout for an additional profile picture entry in the game-launched UI, whose
 * root is a BackgroundClipTextView rather than an image view. inflate creates it from
 * R.layout.view_game_launched_additional_profile_picture, attaches it on request and passes it to
 * bind, which checks for null and casts.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipTextView;

public final class ViewGameLaunchedAdditionalProfilePictureBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipTextView rootView;

  private ViewGameLaunchedAdditionalProfilePictureBinding(
      @NonNull BackgroundClipTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLaunchedAdditionalProfilePictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case; parent, when given, is used for the root's layout params.
    View root = inflater.inflate(R.layout.view_game_launched_additional_profile_picture, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLaunchedAdditionalProfilePictureBinding bind(@NonNull View rootView) {
    // Guards against null at runtime, because the @NonNull annotation is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewGameLaunchedAdditionalProfilePictureBinding((BackgroundClipTextView) rootView);
  }
}
