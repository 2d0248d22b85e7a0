/*
 * Holds typed references to the views of a party list item under a ThreeColumnLayout root: three
 * loading buttons, a participants container, a presence view and a profile-pictures group. inflate
 * creates the layout and passes it to bind. bind resolves the six children by id, one after
 * another, and creates the instance only when none is missing. The constructor is private, so
 * every instance comes from bind and each public field is non-null.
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
import live.bunch.palette.components.PresenceView;
import live.bunch.palette.components.ProfilePicturesGroupLayout;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemPartyBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final LoadingButton hereButton;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final PresenceView presenceView;

  @NonNull
  public final ProfilePicturesGroupLayout profilePicturesContainer;

  private AdapterItemPartyBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull LoadingButton hereButton, @NonNull LoadingButton joinButton,
      @NonNull LoadingButton knockButton, @NonNull LinearLayout participantsContainer,
      @NonNull PresenceView presenceView,
      @NonNull ProfilePicturesGroupLayout profilePicturesContainer) {
    this.rootView = rootView;
    this.hereButton = hereButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.participantsContainer = participantsContainer;
    this.presenceView = presenceView;
    this.profilePicturesContainer = profilePicturesContainer;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, so it keeps layout params
    // from the parent. It is attached only through addView below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPartyBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so it ends up naming the view that failed. The labeled
    // break skips the constructor call and goes straight to the error.
    int id;
    missingId: {
      // Lookups run in this order. If both join_button and knock_button were absent, the exception
      // would report only join_button.
      id = R.id.here_button;
      LoadingButton hereButton = ViewBindings.findChildViewById(rootView, id);
      if (hereButton == null) {
        break missingId;
      }

      id = R.id.join_button;
      LoadingButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.knock_button;
      LoadingButton knockButton = ViewBindings.findChildViewById(rootView, id);
      if (knockButton == null) {
        break missingId;
      }

      id = R.id.participants_container;
      LinearLayout participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }

      id = R.id.presence_view;
      PresenceView presenceView = ViewBindings.findChildViewById(rootView, id);
      if (presenceView == null) {
        break missingId;
      }

      id = R.id.profile_pictures_container;
      ProfilePicturesGroupLayout profilePicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePicturesContainer == null) {
        break missingId;
      }

      // rootView must be a ThreeColumnLayout. Otherwise this cast throws ClassCastException, after
      // all six lookups have already succeeded.
      return new AdapterItemPartyBinding((ThreeColumnLayout) rootView, hereButton, joinButton,
          knockButton, participantsContainer, presenceView, profilePicturesContainer);
    }
    // The message carries the full resource name of the first missing id, which points to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
