/*
 * Wraps a layout whose root is a RecyclerView, with no child views bound. inflate builds it and
 * bind checks the root for null and casts it, so getRoot is the only access point.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemThirdPartyShareOptionsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private AdapterItemThirdPartyShareOptionsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemThirdPartyShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_third_party_share_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemThirdPartyShareOptionsBinding bind(@NonNull View rootView) {
    // A null rootView yields a NullPointerException with message rootView here rather than later.
    // A non-null root of another type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemThirdPartyShareOptionsBinding((RecyclerView) rootView);
  }
}
