/*
 * Holds typed references to the confirm code screen's views, whose root is a ScrollView. The
 * inflate overloads build the view tree from fragment_onboarding_confirm_code and pass its root to
 * bind. bind looks up each required child by id, wraps the loading overlay in its own
 * ViewAccountSetupLoadingBinding, and passes everything to the private constructor. Since bind
 * returns only after every lookup succeeds, each public field of an instance is non-null. A
 * missing view instead ends in a NullPointerException that names its id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BunchNumberCodeInput;

/**
 * A view binding for the onboarding confirm code layout.
 * It contains references to all the views in the associated layout file.
 */
public final class FragmentOnboardingConfirmCodeBinding implements ViewBinding {
    /**
     * the root of the confirm screen.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The loading view overlay.
     */
    @NonNull
    public final ViewAccountSetupLoadingBinding accountSetupLoadingOverlay;

    /**
     * The container of the loading view.
     */
    @NonNull
    public final FrameLayout accountSetupLoadingOverlayContainer;

    /**
     * A guideline at the horizontal center.
     */
    @NonNull
    public final Guideline centerHorizontalGuideline;

    /**
     * A layout with all the ui components.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The code input.
     */
    @NonNull
    public final BunchNumberCodeInput phoneAuthCode;

    /**
     * The button for resending the code.
     */
    @NonNull
    public final Button resendCodeButton;

    /**
     * The subtitle of this screen.
     */
    @NonNull
    public final TextView subtitleTextView;

    /**
     * The title of this screen.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the fields are final and never reassigned.
     */
    private FragmentOnboardingConfirmCodeBinding(@NonNull ScrollView rootView,
            @NonNull ViewAccountSetupLoadingBinding accountSetupLoadingOverlay,
            @NonNull FrameLayout accountSetupLoadingOverlayContainer,
            @NonNull Guideline centerHorizontalGuideline,
            @NonNull ConstraintLayout constraintLayout, @NonNull BunchNumberCodeInput phoneAuthCode,
            @NonNull Button resendCodeButton, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.accountSetupLoadingOverlay = accountSetupLoadingOverlay;
        this.accountSetupLoadingOverlayContainer = accountSetupLoadingOverlayContainer;
        this.centerHorizontalGuideline = centerHorizontalGuideline;
        this.constraintLayout = constraintLayout;
        this.phoneAuthCode = phoneAuthCode;
        this.resendCodeButton = resendCodeButton;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Narrows ViewBinding's getRoot to ScrollView, the type bind casts the root to, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent, the root gets no layout params from a container, and
     * the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentOnboardingConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true LayoutInflater would
        // return the parent rather than the layout's own root; parent is still passed so the root
        // gets layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_onboarding_confirm_code, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required children of rootView one at a time in a fixed order and stops at the
     * first one that is absent, so later ids are not looked up.
     */
    @NonNull
    public static FragmentOnboardingConfirmCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // break missingId skips the return and lands on the throw below, with id still holding the
        // id of the view that was not found.
        missingId: {
            id = R.id.account_setup_loading_overlay;
            View accountSetupLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (accountSetupLoadingOverlay == null) {
                break missingId;
            }
            // The overlay is an included layout, so its view is wrapped in its own binding before
            // the next lookup.
            ViewAccountSetupLoadingBinding binding_accountSetupLoadingOverlay = ViewAccountSetupLoadingBinding.bind(accountSetupLoadingOverlay);

            id = R.id.account_setup_loading_overlay_container;
            FrameLayout accountSetupLoadingOverlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountSetupLoadingOverlayContainer == null) {
                break missingId;
            }

            id = R.id.center_horizontal_guideline;
            Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerHorizontalGuideline == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.phone_auth_code;
            BunchNumberCodeInput phoneAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (phoneAuthCode == null) {
                break missingId;
            }

            id = R.id.resend_code_button;
            Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ScrollView.
            return new FragmentOnboardingConfirmCodeBinding((ScrollView) rootView,
                    binding_accountSetupLoadingOverlay, accountSetupLoadingOverlayContainer,
                    centerHorizontalGuideline, constraintLayout, phoneAuthCode, resendCodeButton,
                    subtitleTextView, titleTextView);
        }
        // Example: if phone_auth_code is absent, id was last set to R.id.phone_auth_code,
        // getResourceName yields a name of the form package:id/phone_auth_code, and that name ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
