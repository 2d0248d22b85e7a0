/*
 * Holds typed references to the start screen's views, whose root is a ConstraintLayout. inflate
 * builds fragment_onboarding_start and calls bind. bind looks up the loading overlay, wrapping it
 * in ViewAccountSetupLoadingBinding, then its container and the button container, then the buttons
 * and remaining views in alphabetical order of id, ending with welcome_text_view. The
 * constraintLayout field is not found by id: bind reuses the root view, so constraintLayout and
 * getRoot() return the same object. The constructor runs only after every lookup succeeds, so each
 * field of an instance is non-null.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * A view binding for the onboarding start layout.
 * It contains references to all the views in the associated layout file.
 */
public final class FragmentOnboardingStartBinding implements ViewBinding {
    /**
     * The root of the screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
     * The container of the buttons.
     */
    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * a container for all the elements.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The button to continue the migration.
     */
    @NonNull
    public final Button continueMigrationButton;

    /**
     * The facebook sign in option.
     */
    @NonNull
    public final Button facebookButton;

    /**
     * The google sign in option.
     */
    @NonNull
    public final Button googleButton;

    /**
     * The more options button.
     */
    @NonNull
    public final Button moreOptionsButton;

    /**
     * The phone number sign in option.
     */
    @NonNull
    public final Button phoneNumberButton;

    /**
     * The snapchat sign in option.
     */
    @NonNull
    public final Button snapchatButton;

    /**
     * The terms and condition text.
     */
    @NonNull
    public final TextView termsAndConditionsTextView;

    /**
     * The tiktok sign in option.
     */
    @NonNull
    public final Button tiktokButton;

    /**
     * The view with the video player.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * The title of this screen.
     */
    @NonNull
    public final TextView welcomeTextView;

    /**
     * When called from bind, the first and fifth arguments are the same object, and every argument
     * has already been checked for null.
     */
    private FragmentOnboardingStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewAccountSetupLoadingBinding accountSetupLoadingOverlay,
            @NonNull FrameLayout accountSetupLoadingOverlayContainer,
            @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout constraintLayout,
            @NonNull Button continueMigrationButton, @NonNull Button facebookButton,
            @NonNull Button googleButton, @NonNull Button moreOptionsButton,
            @NonNull Button phoneNumberButton, @NonNull Button snapchatButton,
            @NonNull TextView termsAndConditionsTextView, @NonNull Button tiktokButton,
            @NonNull VideoView videoView, @NonNull TextView welcomeTextView) {
        this.rootView = rootView;
        this.accountSetupLoadingOverlay = accountSetupLoadingOverlay;
        this.accountSetupLoadingOverlayContainer = accountSetupLoadingOverlayContainer;
        this.buttonContainer = buttonContainer;
        this.constraintLayout = constraintLayout;
        this.continueMigrationButton = continueMigrationButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.moreOptionsButton = moreOptionsButton;
        this.phoneNumberButton = phoneNumberButton;
        this.snapchatButton = snapchatButton;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
        this.tiktokButton = tiktokButton;
        this.videoView = videoView;
        this.welcomeTextView = welcomeTextView;
    }

    /**
     * Returns the same ConstraintLayout object as the public constraintLayout field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentOnboardingStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs; addView
        // below does any attaching.
        View root = inflater.inflate(R.layout.fragment_onboarding_start, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root. It is cast partway through, so a root
     * of another type throws ClassCastException after the first three lookups, before any later
     * missing view can be reported.
     */
    @NonNull
    public static FragmentOnboardingStartBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out here with id set to the view that was not found, skipping the
        // return and reaching the throw.
        missingId: {
            id = R.id.account_setup_loading_overlay;
            View accountSetupLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (accountSetupLoadingOverlay == null) {
                break missingId;
            }
            // The overlay is kept as a binding object rather than a plain view, so its contents
            // are reached through ViewAccountSetupLoadingBinding.
            ViewAccountSetupLoadingBinding binding_accountSetupLoadingOverlay = ViewAccountSetupLoadingBinding.bind(accountSetupLoadingOverlay);

            id = R.id.account_setup_loading_overlay_container;
            FrameLayout accountSetupLoadingOverlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountSetupLoadingOverlayContainer == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // The constraint layout is the root view itself.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // id is not updated for constraintLayout, so a failure from here on still reports the
            // missing button or view, not the root.
            id = R.id.continue_migration_button;
            Button continueMigrationButton = ViewBindings.findChildViewById(rootView, id);
            if (continueMigrationButton == null) {
                break missingId;
            }

            id = R.id.facebook_button;
            Button facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.google_button;
            Button googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.more_options_button;
            Button moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsButton == null) {
                break missingId;
            }

            id = R.id.phone_number_button;
            Button phoneNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberButton == null) {
                break missingId;
            }

            id = R.id.snapchat_button;
            Button snapchatButton = ViewBindings.findChildViewById(rootView, id);
            if (snapchatButton == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_text_view;
            TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsTextView == null) {
                break missingId;
            }

            id = R.id.tiktok_button;
            Button tiktokButton = ViewBindings.findChildViewById(rootView, id);
            if (tiktokButton == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.welcome_text_view;
            TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
            if (welcomeTextView == null) {
                break missingId;
            }

            // constraintLayout is passed twice, once as the root and once as the constraintLayout
            // field; all thirteen id lookups above have succeeded by this point.
            return new FragmentOnboardingStartBinding(constraintLayout,
                    binding_accountSetupLoadingOverlay, accountSetupLoadingOverlayContainer,
                    buttonContainer, constraintLayout, continueMigrationButton, facebookButton,
                    googleButton, moreOptionsButton, phoneNumberButton, snapchatButton,
                    termsAndConditionsTextView, tiktokButton, videoView, welcomeTextView);
        }
        // Example: if tiktok_button is absent, the lookups up to terms_and_conditions_text_view
        // succeed, id becomes R.id.tiktok_button, and the message ends in a name of the form
        // package:id/tiktok_button. video_view and welcome_text_view are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
