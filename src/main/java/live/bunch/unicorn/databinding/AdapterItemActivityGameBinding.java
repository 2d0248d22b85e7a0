/*
 * Binds a game row whose ThreeColumnLayout root holds an icon, a group of profile pictures, a
 * title and a subtitle. inflate creates the row unattached, adds it to the parent only when
 * attachToParent is true, and returns bind's result. bind looks up the four children in a fixed
 * order: icon, picture group, subtitle, title. It stops at the first absent one and throws with
 * that child's resource name.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.HorizontalProfilePictureGroup;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemActivityGameBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final BackgroundClipImageView gameIconImageView;

  @NonNull
  public final HorizontalProfilePictureGroup gameLaunchedProfilePictureGroup;

  @NonNull
  public final TextView gameSubtitleTextView;

  @NonNull
  public final TextView gameTitleTextView;

  private AdapterItemActivityGameBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull BackgroundClipImageView gameIconImageView,
      @NonNull HorizontalProfilePictureGroup gameLaunchedProfilePictureGroup,
      @NonNull TextView gameSubtitleTextView, @NonNull TextView gameTitleTextView) {
    this.rootView = rootView;
    this.gameIconImageView = gameIconImageView;
    this.gameLaunchedProfilePictureGroup = gameLaunchedProfilePictureGroup;
    this.gameSubtitleTextView = gameSubtitleTextView;
    this.gameTitleTextView = gameTitleTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets a caller such as a list adapter attach the row later. When attachToParent
    // is true, addView below appends the row after parent's existing children.
    View root = inflater.inflate(R.layout.adapter_item_activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityGameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.game_icon_image_view;
      BackgroundClipImageView gameIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconImageView == null) {
        break missingId;
      }

      id = R.id.game_launched_profile_picture_group;
      // The lookup order matters only for the error. If several children are missing, the message
      // names the first in this sequence. For example, with both the picture group and the title
      // absent, it reports game_launched_profile_picture_group.
      HorizontalProfilePictureGroup gameLaunchedProfilePictureGroup =
          ViewBindings.findChildViewById(rootView, id);
      if (gameLaunchedProfilePictureGroup == null) {
        break missingId;
      }

      id = R.id.game_subtitle_text_view;
      TextView gameSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.game_title_text_view;
      TextView gameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTextView == null) {
        break missingId;
      }

      // The root must be a ThreeColumnLayout, or the cast throws ClassCastException after all four
      // lookups succeed.
      return new AdapterItemActivityGameBinding((ThreeColumnLayout) rootView, gameIconImageView,
          gameLaunchedProfilePictureGroup, gameSubtitleTextView, gameTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
