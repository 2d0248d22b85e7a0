/*
 * Wraps a layout whose only view is a Button, exposed both as the root and as actionButton.
 * inflate builds it, and bind checks for null and casts, with no child lookups.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.unicorn.R;

public final class AdapterItemAddMoreFriendsBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button actionButton;

  private AdapterItemAddMoreFriendsBinding(@NonNull Button rootView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddMoreFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_add_more_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddMoreFriendsBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the action button, so both fields end up referencing the same Button. A
    // non-Button root fails this cast.
    Button actionButton = (Button) rootView;

    return new AdapterItemAddMoreFriendsBinding((Button) rootView, actionButton);
  }
}
