/*
 * Wraps an inflated club cell row and returns its root as a FrameLayout. Both inflate overloads
 * finish in bind, and getRoot returns the view bind was given.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/adapter_item_club_cell, bound through its root alone.
 */
public final class AdapterItemClubCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterItemClubCellBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemClubCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemClubCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the branch below does the adding.
    View root = inflater.inflate(R.layout.adapter_item_club_cell, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemClubCellBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView" ahead of the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new AdapterItemClubCellBinding((FrameLayout) rootView);
  }
}
