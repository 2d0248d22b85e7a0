/*
 * Binds the video obscuring layout: a ConstraintLayout root holding a buttons container and two
 * LoadingButton views for report and reveal. inflate creates the layout and passes it to bind.
 * bind looks up the three children in order, then throws a NullPointerException naming the first
 * ID it cannot find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.LoadingButton;

public final class ViewPartyParticipantVideoObscuringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final LoadingButton reportButton;

  @NonNull
  public final LoadingButton revealButton;

  private ViewPartyParticipantVideoObscuringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull LoadingButton reportButton,
      @NonNull LoadingButton revealButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.reportButton = reportButton;
    this.revealButton = revealButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyParticipantVideoObscuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the new root, not parent, is returned. Attachment, if requested,
    // happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_party_participant_video_obscuring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyParticipantVideoObscuringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, the break skips the constructor and lands at the error path with id
    // holding the missing view's ID. For instance, if report_button is absent, the message names
    // report_button and reveal_button is never searched.
    missingId: {
      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.report_button;
      LoadingButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.reveal_button;
      LoadingButton revealButton = ViewBindings.findChildViewById(rootView, id);
      if (revealButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even when
      // all three children were found.
      return new ViewPartyParticipantVideoObscuringBinding((ConstraintLayout) rootView,
          buttonsContainer, reportButton, revealButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
