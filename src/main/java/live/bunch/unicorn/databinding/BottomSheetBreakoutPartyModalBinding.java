/*
 * Holds typed references to the views of the breakout-party bottom sheet, so callers can reach
 * them without repeated lookups. inflate builds the layout and hands its root to bind. bind looks
 * up ten child views by id in a fixed order, stops at the first one that is absent, and throws
 * with that id's resource name. Only when all ten are found does it call the private constructor,
 * which stores them in final fields. The root must be a BottomSheetLayout because bind casts it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.PresenceView;
import live.bunch.palette.components.ProfilePicturesGroupLayout;
import live.bunch.palette.components.ThreeColumnLayout;

public final class BottomSheetBreakoutPartyModalBinding implements ViewBinding {
/**
 * Top view of the inflated layout, handed out only through getRoot.
 */
@NonNull
private final BottomSheetLayout rootView;

@NonNull
public final FrameLayout buttonContainer;

@NonNull
public final LoadingButton inPartyTogetherButton;

@NonNull
public final LoadingButton joinButton;

@NonNull
public final LoadingButton knockButton;

@NonNull
public final ConstraintLayout module;

@NonNull
public final LinearLayout participantsContainer;

@NonNull
public final ThreeColumnLayout partyContainer;

@NonNull
public final PresenceView presenceView;

@NonNull
public final ProfilePicturesGroupLayout profilePicturesContainer;

@NonNull
public final LoadingButton waveButton;

private BottomSheetBreakoutPartyModalBinding(@NonNull BottomSheetLayout rootView,
@NonNull FrameLayout buttonContainer, @NonNull LoadingButton inPartyTogetherButton,
@NonNull LoadingButton joinButton, @NonNull LoadingButton knockButton,
@NonNull ConstraintLayout module, @NonNull LinearLayout participantsContainer,
@NonNull ThreeColumnLayout partyContainer, @NonNull PresenceView presenceView,
@NonNull ProfilePicturesGroupLayout profilePicturesContainer,
@NonNull LoadingButton waveButton) {
        // Each field is set once here and never reassigned, so the binding reflects the view tree
        // as it was when bind ran.
        this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.inPartyTogetherButton = inPartyTogetherButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.module = module;
    this.participantsContainer = participantsContainer;
    this.partyContainer = partyContainer;
    this.presenceView = presenceView;
    this.profilePicturesContainer = profilePicturesContainer;
    this.waveButton = waveButton;
}

@Override
@NonNull
public BottomSheetLayout getRoot() {
        // Returns the same view that bind cast, typed as BottomSheetLayout so callers need no cast
        // of their own.
        return rootView;
        }

             /**
              * Unlike the other sheets here, this one offers only the three-argument form. When
              * attachToParent is true, parent must be non-null, since addView is called on it.
              */
             public static @NonNull BottomSheetBreakoutPartyModalBinding inflate(
                     @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                     boolean attachToParent) {
                         // The layout is inflated with attach set to false so that the returned
                         // view is the layout's own root rather than parent; parent, when given,
                         // still supplies layout parameters. Attaching is then done by hand just
                         // below.
                         View root = inflater.inflate(R.layout.bottom_sheet_breakout_party_modal, parent, false);
                         if (attachToParent) {
                                 parent.addView(root);
                                 }
                                         // A detached root and an attached root go through the
                                         // same lookups, so both paths get the same checks.
                                         return bind(root);
                                         }

             public static @NonNull BottomSheetBreakoutPartyModalBinding bind(@NonNull View rootView) {
               int id;
               // The labeled block lets each failed lookup jump past the return straight to the
               // throw, while id keeps the last id tried. For example, if join_button is absent,
               // id still holds R.id.join_button when control leaves the block.
               missingId: {
                 id = R.id.button_container;
                 // findChildViewById searches the views below rootView, not rootView itself.
                 FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
                 if (buttonContainer == null) {
                   break missingId;
                 }

                 id = R.id.in_party_together_button;
                 LoadingButton inPartyTogetherButton = ViewBindings.findChildViewById(rootView, id);
                 if (inPartyTogetherButton == null) {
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

                 id = R.id.module;
                 ConstraintLayout module = ViewBindings.findChildViewById(rootView, id);
                 if (module == null) {
                   break missingId;
                 }

                 id = R.id.participants_container;
                 LinearLayout participantsContainer = ViewBindings.findChildViewById(rootView, id);
                 if (participantsContainer == null) {
                   break missingId;
                 }

                 id = R.id.party_container;
                 ThreeColumnLayout partyContainer = ViewBindings.findChildViewById(rootView, id);
                 if (partyContainer == null) {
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

                 id = R.id.wave_button;
                 LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
                 if (waveButton == null) {
                   break missingId;
                 }

                 // The cast throws ClassCastException if the view handed to bind does not have a
                 // BottomSheetLayout at its top.
                 return new BottomSheetBreakoutPartyModalBinding((BottomSheetLayout) rootView,
                     buttonContainer, inPartyTogetherButton, joinButton, knockButton, module,
                     participantsContainer, partyContainer, presenceView, profilePicturesContainer,
                     waveButton);
               }
               // Only a break reaches this line, so id is the first missing view in lookup order.
               // getResourceName turns the number into its package:type/name form, so the message
               // names that view.
               String missingId = rootView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
             }
             }
