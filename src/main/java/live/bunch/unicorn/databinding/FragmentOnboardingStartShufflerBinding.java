/*
 * Holds typed references to the start shuffler screen's views under a ConstraintLayout root.
 * inflate builds fragment_onboarding_start_shuffler and hands the root to bind. bind searches for
 * eight required children in alphabetical order of id, from already_on_bunch_title to title, and
 * constructs the binding only when all are present. The root is neither looked up by id nor reused
 * as a field. A missing view is reported through a NullPointerException carrying that view's
 * resource name.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipLinearLayout;

/**
 * A view binding for the onboarding start shuffler layout.
 * It contains references to all the views in the associated layout file.
 */
public final class FragmentOnboardingStartShufflerBinding implements ViewBinding {
    /**
     * The root of the screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The "already on Bunch" title.
     */
    @NonNull
    public final TextView alreadyOnBunchTitle;

    /**
     * a guide line at 25% of the screen.
     */
    @NonNull
    public final Guideline guideline25Percent;

    /**
     * a guide line at 75% of the screen.
     */
    @NonNull
    public final Guideline guideline75Percent;

    /**
     * An overlay to be shown during a loading process.
     */
    @NonNull
    public final ImageView loadingOverlay;

    /**
     * The randomize button.
     */
    @NonNull
    public final BackgroundClipLinearLayout randomizeButton;

    /**
     * The sign in label.
     */
    @NonNull
    public final TextView signInLabel;

    /**
     * The subtitle of the screen.
     */
    @NonNull
    public final TextView subtitle;

    /**
     * The title of the screen.
     */
    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, and only with views it has checked for null.
     */
    private FragmentOnboardingStartShufflerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alreadyOnBunchTitle, @NonNull Guideline guideline25Percent,
            @NonNull Guideline guideline75Percent, @NonNull ImageView loadingOverlay,
            @NonNull BackgroundClipLinearLayout randomizeButton, @NonNull TextView signInLabel,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.alreadyOnBunchTitle = alreadyOnBunchTitle;
        this.guideline25Percent = guideline25Percent;
        this.guideline75Percent = guideline75Percent;
        this.loadingOverlay = loadingOverlay;
        this.randomizeButton = randomizeButton;
        this.signInLabel = signInLabel;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout that bind cast the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached tree whose root has no parent-derived layout params.
     */
    @NonNull
    public static FragmentOnboardingStartShufflerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingStartShufflerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; parent, if given, only
        // supplies layout params at this point.
        View root = inflater.inflate(R.layout.fragment_onboarding_start_shuffler, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing child, so at most one missing id is reported per call.
     */
    @NonNull
    public static FragmentOnboardingStartShufflerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // When control breaks out of this block, id keeps the value set just before the failed
        // lookup.
        missingId: {
            id = R.id.already_on_bunch_title;
            TextView alreadyOnBunchTitle = ViewBindings.findChildViewById(rootView, id);
            if (alreadyOnBunchTitle == null) {
                break missingId;
            }

            id = R.id.guideline_25_percent;
            Guideline guideline25Percent = ViewBindings.findChildViewById(rootView, id);
            if (guideline25Percent == null) {
                break missingId;
            }

            id = R.id.guideline_75_percent;
            Guideline guideline75Percent = ViewBindings.findChildViewById(rootView, id);
            if (guideline75Percent == null) {
                break missingId;
            }

            // loadingOverlay is a plain ImageView, so no nested bind call is made for it.
            id = R.id.loading_overlay;
            ImageView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // findChildViewById is generic, so the assignment casts the found view to
            // BackgroundClipLinearLayout; a view of another class with this id throws
            // ClassCastException here instead of reaching the null check.
            id = R.id.randomize_button;
            BackgroundClipLinearLayout randomizeButton = ViewBindings.findChildViewById(rootView, id);
            if (randomizeButton == null) {
                break missingId;
            }

            id = R.id.sign_in_label;
            TextView signInLabel = ViewBindings.findChildViewById(rootView, id);
            if (signInLabel == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The title id comes from the com.karumi.dexter R class rather than the app's R;
            // findChildViewById matches only the integer value, so it finds whichever child
            // carries that number.
            id = com.karumi.dexter.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All eight children were found; the cast requires a ConstraintLayout root.
            return new FragmentOnboardingStartShufflerBinding((ConstraintLayout) rootView,
                    alreadyOnBunchTitle, guideline25Percent, guideline75Percent, loadingOverlay,
                    randomizeButton, signInLabel, subtitle, title);
        }
        // Example: if subtitle is absent, six lookups succeed, id is R.id.subtitle at the break,
        // and the message ends with a name of the form package:id/subtitle; title is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
