/*
 * Binds the empty-state row for the club list, a ThreeColumnLayout root with one required
 * BackgroundClipImageView icon. inflate creates the tree and calls bind. bind checks for that
 * single child and either wraps it or throws a NullPointerException naming space_icon_image_view.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemClubZeroStateBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final BackgroundClipImageView spaceIconImageView;

  private AdapterItemClubZeroStateBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull BackgroundClipImageView spaceIconImageView) {
    this.rootView = rootView;
    this.spaceIconImageView = spaceIconImageView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemClubZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params; attaching happens separately and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_club_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemClubZeroStateBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single exit: a missing icon is the only way to
    // reach the throw.
    missingId: {
      id = R.id.space_icon_image_view;
      BackgroundClipImageView spaceIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (spaceIconImageView == null) {
        break missingId;
      }

      // The root must be a ThreeColumnLayout, or this cast fails with ClassCastException.
      return new AdapterItemClubZeroStateBinding((ThreeColumnLayout) rootView, spaceIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
