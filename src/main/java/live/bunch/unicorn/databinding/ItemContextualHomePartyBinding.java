package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ProfilePicturesGroupLayout;

/**
 * The list row of layout/item_contextual_home_party: avatars, participantNames, startedAt, title.
 */
public final class ItemContextualHomePartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfilePicturesGroupLayout avatars;

  @NonNull
  public final LinearLayout participantNames;

  @NonNull
  public final TextView startedAt;

  @NonNull
  public final TextView title;

  private ItemContextualHomePartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilePicturesGroupLayout avatars, @NonNull LinearLayout participantNames,
      @NonNull TextView startedAt, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.participantNames = participantNames;
    this.startedAt = startedAt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextualHomePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextualHomePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contextual_home_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextualHomePartyBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.avatars;
      ProfilePicturesGroupLayout avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.participant_names;
      LinearLayout participantNames = ViewBindings.findChildViewById(rootView, id);
      if (participantNames == null) {
        break missingId;
      }

      id = R.id.started_at;
      TextView startedAt = ViewBindings.findChildViewById(rootView, id);
      if (startedAt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemContextualHomePartyBinding((ConstraintLayout) rootView, avatars,
          participantNames, startedAt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
