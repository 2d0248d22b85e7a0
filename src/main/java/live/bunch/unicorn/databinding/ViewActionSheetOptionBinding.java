/*
 * Binds a layout made of a single TextView that is both the root and unfriendButton. inflate
 * builds the view and passes it to bind, which only null-checks and casts it. No child lookups
 * take place, so no missing-id error can arise.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class ViewActionSheetOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView unfriendButton;

  private ViewActionSheetOptionBinding(@NonNull TextView rootView,
      @NonNull TextView unfriendButton) {
    this.rootView = rootView;
    this.unfriendButton = unfriendButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionSheetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView itself reaches bind; any parent given still
    // supplies its layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_action_sheet_option, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionSheetOptionBinding bind(@NonNull View rootView) {
    // Guards a null root explicitly, since the @NonNull annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself. A root that is not a TextView throws ClassCastException here,
    // and the two fields then refer to the same object.
    TextView unfriendButton = (TextView) rootView;

    return new ViewActionSheetOptionBinding((TextView) rootView, unfriendButton);
  }
}
