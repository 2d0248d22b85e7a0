/*
 * Binds the party bottom sheet: title, subtitle, presence indicator, participant list and the
 * join, knock, wave and in-party-together action buttons. inflate builds bottom_sheet_party_modal
 * and passes it to bind. bind looks up eleven children in order, and the constructor runs only
 * when all are found; otherwise bind throws naming the first absent id. Three actions are
 * LoadingButton instances, while inPartyTogetherButton is a plain Button.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.PresenceView;

public final class BottomSheetPartyModalBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Container found under button_container; the action buttons are bound separately by their own
   * ids, so the binding does not depend on how they are nested.
   */
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button inPartyTogetherButton;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  @NonNull
  public final ConstraintLayout module;

  /**
   * A FlexboxLayout from the flexbox library, bound separately from the ConstraintLayout module;
   * both ids must exist.
   */
  @NonNull
  public final FlexboxLayout moduleFrame;

  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final PresenceView presenceView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LoadingButton waveButton;

  private BottomSheetPartyModalBinding(@NonNull BottomSheetLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull Button inPartyTogetherButton,
      @NonNull LoadingButton joinButton, @NonNull LoadingButton knockButton,
      @NonNull ConstraintLayout module, @NonNull FlexboxLayout moduleFrame,
      @NonNull LinearLayout participantsContainer, @NonNull PresenceView presenceView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LoadingButton waveButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.inPartyTogetherButton = inPartyTogetherButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.module = module;
    this.moduleFrame = moduleFrame;
    this.participantsContainer = participantsContainer;
    this.presenceView = presenceView;
    this.subtitle = subtitle;
    this.title = title;
    this.waveButton = waveButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPartyModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPartyModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_party_modal, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPartyModalBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the view that was not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.in_party_together_button;
      Button inPartyTogetherButton = ViewBindings.findChildViewById(rootView, id);
      if (inPartyTogetherButton == null) {
        break missingId;
      }

      // join, knock and wave are looked up as LoadingButton; a view with one of these ids but a
      // different class fails at the assignment rather than returning null.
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

      // module and moduleFrame are separate ids, a ConstraintLayout and a FlexboxLayout; each is
      // checked on its own, so both must be present.
      id = R.id.module;
      ConstraintLayout module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
        break missingId;
      }

      id = R.id.module_frame;
      FlexboxLayout moduleFrame = ViewBindings.findChildViewById(rootView, id);
      if (moduleFrame == null) {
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The title id is read from com.karumi.dexter.R, not the app's R class; the lookup compares
      // only the int value, so it finds whichever view in this layout carries that int.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wave_button;
      LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
      if (waveButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; the cast requires the layout's root
      // element to be a BottomSheetLayout.
      return new BottomSheetPartyModalBinding((BottomSheetLayout) rootView, buttonContainer,
          inPartyTogetherButton, joinButton, knockButton, module, moduleFrame, participantsContainer,
          presenceView, subtitle, title, waveButton);
    }
    // Reached only through a break; getResourceName turns the int id into a name, so a missing
    // wave_button yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
