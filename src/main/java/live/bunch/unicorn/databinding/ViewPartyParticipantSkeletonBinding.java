/*
 * Binds the participant skeleton layout, which has no child views to look up, so the binding holds
 * only its root. inflate builds the layout and passes it to bind, which checks it for null and
 * casts it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.app.view.BackgroundClipView;
import live.bunch.group.video.chat.party.games.R;

public final class ViewPartyParticipantSkeletonBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipView rootView;

  private ViewPartyParticipantSkeletonBinding(@NonNull BackgroundClipView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyParticipantSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_party_participant_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyParticipantSkeletonBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check bind would return a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a BackgroundClipView.
    return new ViewPartyParticipantSkeletonBinding((BackgroundClipView) rootView);
  }
}
