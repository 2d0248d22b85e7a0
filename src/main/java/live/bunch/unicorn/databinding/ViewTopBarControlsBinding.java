/*
 * Wraps a top-bar controls layout so callers reach each of its fifteen child views through a typed
 * final field instead of repeated id lookups. The static bind method searches the given root for
 * every required child in a fixed order, binds the nested context section through
 * ViewTopBarContextBinding.bind, and only then calls the private constructor. If any lookup
 * returns null, it stops at that point and throws a NullPointerException naming the id that
 * failed. Only a bind entry point exists here, so the caller must supply an already inflated view
 * whose root is a ConstraintLayout.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BackgroundClipLinearLayout;
import live.bunch.palette.components.TopBarPartyControlButton;

/**
 * Instances are immutable; every field is final and set once from values that bind has already
 * checked for null.
 */
public final class ViewTopBarControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackgroundClipImageView activeBreakoutPartyButton;

    @NonNull
    public final BackgroundClipLinearLayout activeBreakoutPartyContainer;

    @NonNull
    public final TextView activePartyCount;

    /**
     * Holds a nested binding rather than a view, so the included section's children are reached
     * through this object's own fields.
     */
    @NonNull
    public final ViewTopBarContextBinding contextInfo;

    @NonNull
    public final LinearLayout controlsContainer;

    @NonNull
    public final BackgroundClipImageView exitButton;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final BackgroundClipImageView inviteFriendsTopButton;

    @NonNull
    public final BackgroundClipImageView lockPartyButton;

    @NonNull
    public final TopBarPartyControlButton microphoneButton;

    @NonNull
    public final TopBarPartyControlButton soundButton;

    @NonNull
    public final BackgroundClipImageView startBreakoutPartyButton;

    @NonNull
    public final TopBarPartyControlButton videoButton;

    @NonNull
    public final FrameLayout videoButtonBadge;

    @NonNull
    public final FrameLayout videoButtonContainer;

    /**
     * Private, so the only way to obtain an instance is bind, which guarantees that no argument is
     * null.
     */
    private ViewTopBarControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackgroundClipImageView activeBreakoutPartyButton,
            @NonNull BackgroundClipLinearLayout activeBreakoutPartyContainer,
            @NonNull TextView activePartyCount, @NonNull ViewTopBarContextBinding contextInfo,
            @NonNull LinearLayout controlsContainer, @NonNull BackgroundClipImageView exitButton,
            @NonNull LinearLayout infoContainer,
            @NonNull BackgroundClipImageView inviteFriendsTopButton,
            @NonNull BackgroundClipImageView lockPartyButton,
            @NonNull TopBarPartyControlButton microphoneButton,
            @NonNull TopBarPartyControlButton soundButton,
            @NonNull BackgroundClipImageView startBreakoutPartyButton,
            @NonNull TopBarPartyControlButton videoButton,
            @NonNull FrameLayout videoButtonBadge, @NonNull FrameLayout videoButtonContainer) {
        this.rootView = rootView;
        this.activeBreakoutPartyButton = activeBreakoutPartyButton;
        this.activeBreakoutPartyContainer = activeBreakoutPartyContainer;
        this.activePartyCount = activePartyCount;
        this.contextInfo = contextInfo;
        this.controlsContainer = controlsContainer;
        this.exitButton = exitButton;
        this.infoContainer = infoContainer;
        this.inviteFriendsTopButton = inviteFriendsTopButton;
        this.lockPartyButton = lockPartyButton;
        this.microphoneButton = microphoneButton;
        this.soundButton = soundButton;
        this.startBreakoutPartyButton = startBreakoutPartyButton;
        this.videoButton = videoButton;
        this.videoButtonBadge = videoButtonBadge;
        this.videoButtonContainer = videoButtonContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopBarControlsBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.active_breakout_party_button;
            BackgroundClipImageView activeBreakoutPartyButton = ViewBindings.findChildViewById(rootView, id);
            if (activeBreakoutPartyButton == null) {
                break missingId;
            }

            id = R.id.active_breakout_party_container;
            BackgroundClipLinearLayout activeBreakoutPartyContainer = ViewBindings.findChildViewById(rootView, id);
            if (activeBreakoutPartyContainer == null) {
                break missingId;
            }

            id = R.id.active_party_count;
            TextView activePartyCount = ViewBindings.findChildViewById(rootView, id);
            if (activePartyCount == null) {
                break missingId;
            }

            id = R.id.context_info;
            // Kept as a plain View because it is passed to the nested binding instead of being
            // stored directly.
            View contextInfo = ViewBindings.findChildViewById(rootView, id);
            if (contextInfo == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If a view inside the nested layout is missing,
            // that nested bind throws, and the later checks from controls_container onward are
            // never reached.
            ViewTopBarContextBinding binding_contextInfo = ViewTopBarContextBinding.bind(contextInfo);

            id = R.id.controls_container;
            LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            id = R.id.exit_button;
            BackgroundClipImageView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.info_container;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.invite_friends_top_button;
            BackgroundClipImageView inviteFriendsTopButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsTopButton == null) {
                break missingId;
            }

            id = R.id.lock_party_button;
            BackgroundClipImageView lockPartyButton = ViewBindings.findChildViewById(rootView, id);
            if (lockPartyButton == null) {
                break missingId;
            }

            id = R.id.microphone_button;
            TopBarPartyControlButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
            if (microphoneButton == null) {
                break missingId;
            }

            id = R.id.sound_button;
            TopBarPartyControlButton soundButton = ViewBindings.findChildViewById(rootView, id);
            if (soundButton == null) {
                break missingId;
            }

            id = R.id.start_breakout_party_button;
            BackgroundClipImageView startBreakoutPartyButton = ViewBindings.findChildViewById(rootView, id);
            if (startBreakoutPartyButton == null) {
                break missingId;
            }

            id = R.id.video_button;
            TopBarPartyControlButton videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
                break missingId;
            }

            id = R.id.video_button_badge;
            FrameLayout videoButtonBadge = ViewBindings.findChildViewById(rootView, id);
            if (videoButtonBadge == null) {
                break missingId;
            }

            id = R.id.video_button_container;
            FrameLayout videoButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoButtonContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. It is
            // reached only after all fifteen lookups have succeeded.
            return new ViewTopBarControlsBinding((ConstraintLayout) rootView, activeBreakoutPartyButton, activeBreakoutPartyContainer, activePartyCount, binding_contextInfo, controlsContainer, exitButton, infoContainer, inviteFriendsTopButton, lockPartyButton, microphoneButton, soundButton, startBreakoutPartyButton, videoButton, videoButtonBadge, videoButtonContainer);
        }
        // Reached only through a break, so id holds the first failing lookup. getResourceName
        // turns that integer into its readable package:type/entry form. The label and this local
        // share the name missingId without clashing, because Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing required view surfaces as this unchecked exception, so bind never returns
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
