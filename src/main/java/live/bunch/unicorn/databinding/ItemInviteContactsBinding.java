/*
 * Binds one inflated item_invite_contacts row and exposes its invite button, typed as a TextView.
 * inflate builds the view tree and passes the root to bind. bind looks the button up once and
 * either returns a binding with a non-null field or throws a NullPointerException naming the
 * missing id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/item_invite_contacts: inviteButton.
 */
public final class ItemInviteContactsBinding implements ViewBinding {
  /**
   * Root of the row. bind casts it to ConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inviteButton;

  /**
   * Private, so bind is the only way to get an instance, and only after the lookup succeeded.
   */
  private ItemInviteContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inviteButton) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used just for layout params during inflation. The manual addView below attaches,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_invite_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteContactsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.invite_button;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      return new ItemInviteContactsBinding((ConstraintLayout) rootView, inviteButton);
    }
    // Converts invite_button's id to its package:id/invite_button resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
