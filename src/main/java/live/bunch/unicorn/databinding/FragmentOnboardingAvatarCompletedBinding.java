/*
 * Binds the views of the fragment_onboarding_avatar_completed layout to typed fields. inflate
 * creates the tree, optionally adds it to a parent, and hands the root to bind; bind can also be
 * called on a tree inflated elsewhere. bind checks the required children through nested null tests
 * in a fixed order and wraps the included account_setup_loading_overlay in its own
 * ViewAccountSetupLoadingBinding. It then returns a fully filled object or throws naming the first
 * absent ID. The root is exposed twice, through getRoot and through the public constraintLayout
 * field.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BackgroundClipLinearLayout;
import live.bunch.unicorn.R;

public final class FragmentOnboardingAvatarCompletedBinding implements ViewBinding {

    /**
     * Binding object for the included overlay layout, not a View; the overlay's views are reached
     * through that binding's own fields.
     */
    @NonNull
    public final ViewAccountSetupLoadingBinding accountSetupLoadingOverlay;

    @NonNull
    public final FrameLayout accountSetupLoadingOverlayContainer;

    @NonNull
    public final BackgroundClipLinearLayout buttonContainer;

    /**
     * Same object as rootView, taken from the cast in bind rather than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final BackgroundClipButton facebookButton;

    @NonNull
    public final BackgroundClipButton googleButton;

    @NonNull
    public final BackgroundClipButton snapchatButton;

    @NonNull
    public final TextView termsAndConditionsTextView;

    @NonNull
    public final BackgroundClipButton tiktokButton;

    @NonNull
    public final TextView welcomeTextView;

    /**
     * Top element of the layout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so that instances come only from bind, after every lookup succeeded.
     */
    private FragmentOnboardingAvatarCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull ViewAccountSetupLoadingBinding accountSetupLoadingOverlay, @NonNull FrameLayout accountSetupLoadingOverlayContainer, @NonNull BackgroundClipLinearLayout buttonContainer, @NonNull ConstraintLayout constraintLayout, @NonNull BackgroundClipButton facebookButton, @NonNull BackgroundClipButton googleButton, @NonNull BackgroundClipButton snapchatButton, @NonNull TextView termsAndConditionsTextView, @NonNull BackgroundClipButton tiktokButton, @NonNull TextView welcomeTextView) {
        this.rootView = rootView;
        this.accountSetupLoadingOverlay = accountSetupLoadingOverlay;
        this.accountSetupLoadingOverlayContainer = accountSetupLoadingOverlayContainer;
        this.buttonContainer = buttonContainer;
        this.constraintLayout = constraintLayout;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.snapchatButton = snapchatButton;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
        this.tiktokButton = tiktokButton;
        this.welcomeTextView = welcomeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the inflater has no container to build layout params from and the
     * root's own layout attributes are dropped until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentOnboardingAvatarCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that attachment is done here by addView; attachToParent true
     * requires a non-null parent.
     */
    @NonNull
    public static FragmentOnboardingAvatarCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_avatar_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingAvatarCompletedBinding bind(@NonNull View rootView) {
        // id starts at the first ID so that a failure of the very first lookup already leaves it
        // naming the right view; each else branch below updates it for a later failure.
        int id = R.id.account_setup_loading_overlay;
        View accountSetupLoadingOverlay = ViewBindings.findChildViewById(rootView, R.id.account_setup_loading_overlay);
        if (accountSetupLoadingOverlay != null) {
            // The included layout is wrapped in its own binding as soon as its root is found,
            // before the remaining siblings are checked.
            ViewAccountSetupLoadingBinding accountSetupLoadingOverlayBinding = ViewAccountSetupLoadingBinding.bind(accountSetupLoadingOverlay);
            FrameLayout accountSetupLoadingOverlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.account_setup_loading_overlay_container);
            if (accountSetupLoadingOverlayContainer != null) {
                BackgroundClipLinearLayout buttonContainer = (BackgroundClipLinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_container);
                if (buttonContainer != null) {
                    // The root needs no lookup or null check because it was passed in. The cast
                    // fails with ClassCastException if the layout's top element is not a
                    // ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    BackgroundClipButton facebookButton = (BackgroundClipButton) ViewBindings.findChildViewById(rootView, R.id.facebook_button);
                    if (facebookButton != null) {
                        BackgroundClipButton googleButton = (BackgroundClipButton) ViewBindings.findChildViewById(rootView, R.id.google_button);
                        if (googleButton != null) {
                            BackgroundClipButton snapchatButton = (BackgroundClipButton) ViewBindings.findChildViewById(rootView, R.id.snapchat_button);
                            if (snapchatButton != null) {
                                TextView termsAndConditionsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_and_conditions_text_view);
                                if (termsAndConditionsTextView != null) {
                                    BackgroundClipButton tiktokButton = (BackgroundClipButton) ViewBindings.findChildViewById(rootView, R.id.tiktok_button);
                                    if (tiktokButton != null) {
                                        TextView welcomeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcome_text_view);
                                        if (welcomeTextView != null) {
                                            return new FragmentOnboardingAvatarCompletedBinding((ConstraintLayout) rootView, accountSetupLoadingOverlayBinding, accountSetupLoadingOverlayContainer, buttonContainer, constraintLayout, facebookButton, googleButton, snapchatButton, termsAndConditionsTextView, tiktokButton, welcomeTextView);
                                        }
                                        // Every branch that sets id falls out of the nest to the
                                        // shared throw. For example, with welcome_text_view absent
                                        // and all other views present, id becomes
                                        // welcome_text_view and the message ends in
                                        // id/welcome_text_view.
                                        id = R.id.welcome_text_view;
                                    } else {
                                        id = R.id.tiktok_button;
                                    }
                                } else {
                                    id = R.id.terms_and_conditions_text_view;
                                }
                            } else {
                                id = R.id.snapchat_button;
                            }
                        } else {
                            id = R.id.google_button;
                        }
                    } else {
                        id = R.id.facebook_button;
                    }
                } else {
                    id = R.id.button_container;
                }
            } else {
                id = R.id.account_setup_loading_overlay_container;
            }
        }
        // getResourceName renders the numeric ID as package:type/entry so the message names the
        // layout child that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
