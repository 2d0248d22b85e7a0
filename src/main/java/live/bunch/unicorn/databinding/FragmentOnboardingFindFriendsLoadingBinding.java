/*
 * Binds the fragment_onboarding_find_friends_loading layout's four required children to typed
 * fields under a ConstraintLayout root: a content ConstraintLayout, a Lottie animation view, a
 * progress bar and a title. inflate builds the tree and passes its root to bind. bind returns a
 * filled object only when all four children are found, and otherwise throws naming the first one
 * missing.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.unicorn.R;

public final class FragmentOnboardingFindFriendsLoadingBinding implements ViewBinding {

    /**
     * A child ConstraintLayout found by ID below the root, so it is a different object from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LottieAnimationView illustrationAnimation;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Returned by getRoot; the same object bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTextView;

    private FragmentOnboardingFindFriendsLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull LottieAnimationView illustrationAnimation, @NonNull ProgressBar progressBar, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.content = content;
        this.illustrationAnimation = illustrationAnimation;
        this.progressBar = progressBar;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached and adds the root with addView only when attachToParent is true, which
     * then needs a non-null parent.
     */
    @NonNull
    public static FragmentOnboardingFindFriendsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_find_friends_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingFindFriendsLoadingBinding bind(@NonNull View rootView) {
        // Starting id at the first ID lets a failed first lookup fall straight to the throw with
        // the right name. Later failures set id in the else branches; for example, a null progress
        // bar sets it to progress_bar.
        int id = R.id.content;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            LottieAnimationView illustrationAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.illustration_animation);
            if (illustrationAnimation != null) {
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                if (progressBar != null) {
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
                    if (titleTextView != null) {
                        // The root cast assumes a ConstraintLayout top element; another type
                        // throws ClassCastException.
                        return new FragmentOnboardingFindFriendsLoadingBinding((ConstraintLayout) rootView, content, illustrationAnimation, progressBar, titleTextView);
                    }
                    id = R.id.title_text_view;
                } else {
                    id = R.id.progress_bar;
                }
            } else {
                id = R.id.illustration_animation;
            }
        }
        // getResourceName gives the ID as package:type/entry so the message names the absent
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
