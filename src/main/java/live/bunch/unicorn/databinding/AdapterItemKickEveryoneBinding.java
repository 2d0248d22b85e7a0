/*
 * Turns the adapter_item_kick_everyone layout, a LinearLayout root holding one LoadingButton, into
 * a holder with typed access to both. inflate builds the view tree and hands its root to bind.
 * bind finds the button by ID and either constructs the holder or throws an exception naming the
 * missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.LoadingButton;

public final class AdapterItemKickEveryoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton kickEveryoneButton;

  private AdapterItemKickEveryoneBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton kickEveryoneButton) {
    this.rootView = rootView;
    this.kickEveryoneButton = kickEveryoneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemKickEveryoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params that fit parent.
    // The addView below is the only attach, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_item_kick_everyone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemKickEveryoneBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // There is only one lookup, so a break always leaves id as R.id.kick_everyone_button, and the
    // exception always names that ID.
    missingId: {
      id = R.id.kick_everyone_button;
      LoadingButton kickEveryoneButton = ViewBindings.findChildViewById(rootView, id);
      if (kickEveryoneButton == null) {
        break missingId;
      }

      return new AdapterItemKickEveryoneBinding((LinearLayout) rootView, kickEveryoneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
