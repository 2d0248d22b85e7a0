/*
 * Binds the current-game bottom sheet: a BottomSheetLayout root with a close image, a game icon,
 * title and subtitle text, and three buttons for download, launch and open in store. Callers get
 * it either from inflate, which builds the layout and passes its root to bind, or from bind on a
 * view that already holds the layout. bind finds the seven children in a fixed order and builds
 * the binding only if all exist; otherwise it reports the first absent ID by resource name. The
 * fields are final, so a binding refers only to the views it was built from.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;

public final class ViewPartyRoomCurrentGameBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button downloadGameButton;

  @NonNull
  public final BackgroundClipImageView gameIcon;

  @NonNull
  public final TextView gameSubtitleTextView;

  @NonNull
  public final TextView gameTitleTextView;

  @NonNull
  public final Button launchGameButton;

  @NonNull
  public final Button openInStoreButton;

  /**
   * Private, and bind is its only caller. bind must pass each view in the same order as these
   * parameters: three share the Button type, so a swap would still compile.
   */
  private ViewPartyRoomCurrentGameBinding(@NonNull BottomSheetLayout rootView,
      @NonNull ImageView closeButton, @NonNull Button downloadGameButton,
      @NonNull BackgroundClipImageView gameIcon, @NonNull TextView gameSubtitleTextView,
      @NonNull TextView gameTitleTextView, @NonNull Button launchGameButton,
      @NonNull Button openInStoreButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.downloadGameButton = downloadGameButton;
    this.gameIcon = gameIcon;
    this.gameSubtitleTextView = gameSubtitleTextView;
    this.gameTitleTextView = gameTitleTextView;
    this.launchGameButton = launchGameButton;
    this.openInStoreButton = openInStoreButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. If it is
   * false, parent may be null and the caller decides where to add the root.
   */
  @NonNull
  public static ViewPartyRoomCurrentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.view_party_room_current_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyRoomCurrentGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment below comes before its lookup so that, on a break, id still names the
    // view that was not found. With download_game_button absent, for example, the search stops
    // there and the five later views are never looked up.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download_game_button;
      Button downloadGameButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadGameButton == null) {
        break missingId;
      }

      id = R.id.game_icon;
      BackgroundClipImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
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

      id = R.id.launch_game_button;
      Button launchGameButton = ViewBindings.findChildViewById(rootView, id);
      if (launchGameButton == null) {
        break missingId;
      }

      id = R.id.open_in_store_button;
      Button openInStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (openInStoreButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when rootView is not a BottomSheetLayout.
      return new ViewPartyRoomCurrentGameBinding((BottomSheetLayout) rootView, closeButton,
          downloadGameButton, gameIcon, gameSubtitleTextView, gameTitleTextView, launchGameButton,
          openInStoreButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
