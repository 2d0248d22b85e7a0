/*
 * Binds the view_profile_music_info_card layout, a BottomSheetLayout root with two buttons and an
 * embedded music item. The inflate overloads create the view and pass it to bind, which looks up
 * the children in order. bind also wraps the music item in its own AdapterItemMusicItemBinding, so
 * callers reach that item through the musicItem field rather than through a plain View.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.unicorn.R;

public final class ViewProfileMusicInfoCardBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final Button changeVideoButton;

  /**
   * Holds the binding built from the view found under R.id.music_item.
   */
  @NonNull
  public final AdapterItemMusicItemBinding musicItem;

  @NonNull
  public final Button stopWatchingButton;

  private ViewProfileMusicInfoCardBinding(@NonNull BottomSheetLayout rootView,
      @NonNull Button changeVideoButton, @NonNull AdapterItemMusicItemBinding musicItem,
      @NonNull Button stopWatchingButton) {
    this.rootView = rootView;
    this.changeVideoButton = changeVideoButton;
    this.musicItem = musicItem;
    this.stopWatchingButton = stopWatchingButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMusicInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMusicInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while passing the parent keeps the parent's layout
    // params and leaves attachment to the check below.
    View root = inflater.inflate(R.layout.view_profile_music_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileMusicInfoCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.change_video_button;
      Button changeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoButton == null) {
        break missingId;
      }

      id = R.id.music_item;
      View musicItem = ViewBindings.findChildViewById(rootView, id);
      if (musicItem == null) {
        break missingId;
      }
      // The nested binding is built before stop_watching_button is looked up, so anything its bind
      // throws comes ahead of a missing-button error.
      AdapterItemMusicItemBinding binding_musicItem = AdapterItemMusicItemBinding.bind(musicItem);

      id = R.id.stop_watching_button;
      Button stopWatchingButton = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchingButton == null) {
        break missingId;
      }

      return new ViewProfileMusicInfoCardBinding((BottomSheetLayout) rootView, changeVideoButton,
          binding_musicItem, stopWatchingButton);
    }
    // Only the first missing id is reported. With both buttons absent, the message names
    // change_video_button, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
