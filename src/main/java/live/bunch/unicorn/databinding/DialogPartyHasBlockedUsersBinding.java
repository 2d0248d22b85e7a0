/*
 * Gives field access to the three child views of the dialog_party_has_blocked_users layout after
 * looking each up once. inflate creates the layout, optionally adds it to a parent, and passes its
 * root to bind, which checks for each required child in turn. bind returns a fully populated
 * instance or throws a NullPointerException with the resource name of the first child it could not
 * find. The private constructor is used only by bind, and all fields are final.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The dialog of layout/dialog_party_has_blocked_users: goBackButton, joinButton, messageTextView.
 */
public final class DialogPartyHasBlockedUsersBinding implements ViewBinding {
  /**
   * The layout root handed out by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView messageTextView;

  private DialogPartyHasBlockedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goBackButton, @NonNull Button joinButton, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.joinButton = joinButton;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyHasBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyHasBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind always gets the layout's own root; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_party_has_blocked_users, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyHasBlockedUsersBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Children are checked in the order go_back_button, join_button, message_text_view; the
      // first absent one ends the search.
      id = R.id.go_back_button;
      Button goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws if rootView is not a
      // ConstraintLayout.
      return new DialogPartyHasBlockedUsersBinding((ConstraintLayout) rootView, goBackButton,
          joinButton, messageTextView);
    }
    // Example: a missing join_button produces a message ending in id/join_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
