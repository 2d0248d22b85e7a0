/*
 * Wraps the maintenance layout, whose root is a LinearLayout with no child views exposed. inflate
 * builds R.layout.fragment_maintenance and bind only checks and casts the root.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMaintenanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit test is what turns a null root into a
    // NullPointerException with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups. The only other failure is a ClassCastException when the root is
    // not a LinearLayout.
    return new FragmentMaintenanceBinding((LinearLayout) rootView);
  }
}
