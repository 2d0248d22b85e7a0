/*
 * Binds the adapter_item_join_by_code layout, whose root is itself a Button, so the holder exposes
 * that single view both as the root and as joinByCodeButton.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemJoinByCodeBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * This field points to the same object as rootView. No child lookup is made, because the button
   * is the whole layout.
   */
  @NonNull
  public final Button joinByCodeButton;

  private AdapterItemJoinByCodeBinding(@NonNull Button rootView,
      @NonNull Button joinByCodeButton) {
    this.rootView = rootView;
    this.joinByCodeButton = joinByCodeButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemJoinByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_join_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemJoinByCodeBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by parameter name before the casts. A non-null root
    // that is not a Button fails with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button joinByCodeButton = (Button) rootView;

    return new AdapterItemJoinByCodeBinding((Button) rootView, joinByCodeButton);
  }
}
