/*
 * Binds the edit-mode context pill, a LinearLayoutCompat root holding a logo image and a name
 * text. Only bind is offered, so the layout must already exist, inflated or included elsewhere,
 * before a binding can be made. bind finds both children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class ViewPartyRoomEditModeContextPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BackgroundClipImageView spaceLogoImageView;

  @NonNull
  public final TextView spaceNameTextView;

  private ViewPartyRoomEditModeContextPillBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BackgroundClipImageView spaceLogoImageView, @NonNull TextView spaceNameTextView) {
    this.rootView = rootView;
    this.spaceLogoImageView = spaceLogoImageView;
    this.spaceNameTextView = spaceNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException at the return if rootView is not a LinearLayoutCompat, even when
   * both children exist.
   */
  @NonNull
  public static ViewPartyRoomEditModeContextPillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If space_logo_image_view is absent, the break leaves id set to it and space_name_text_view
    // is never searched. Only one missing view is reported, even when both are absent.
    missingId: {
      id = R.id.space_logo_image_view;
      BackgroundClipImageView spaceLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (spaceLogoImageView == null) {
        break missingId;
      }

      id = R.id.space_name_text_view;
      TextView spaceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameTextView == null) {
        break missingId;
      }

      return new ViewPartyRoomEditModeContextPillBinding((LinearLayoutCompat) rootView,
          spaceLogoImageView, spaceNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
