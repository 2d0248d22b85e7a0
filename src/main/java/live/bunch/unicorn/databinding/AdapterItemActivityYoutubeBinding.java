/*
 * Binds a row made of a ConstraintLayout root with a FrameLayout badge and a Button. inflate
 * builds it unattached, adds it to parent on request, and binds it. bind checks the badge and then
 * the button, and returns a binding only when both are found.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemActivityYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final Button button;

  private AdapterItemActivityYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badge, @NonNull Button button) {
    this.rootView = rootView;
    this.badge = badge;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_activity_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached, so the lookups give the same
    // result in both cases.
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityYoutubeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The badge is checked first, so a layout missing both children reports badge in the error.
      id = R.id.badge;
      FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's top view is any
      // other type.
      return new AdapterItemActivityYoutubeBinding((ConstraintLayout) rootView, badge, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
