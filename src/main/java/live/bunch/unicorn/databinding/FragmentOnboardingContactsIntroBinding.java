/*
 * Binds three required children of the fragment_onboarding_contacts_intro layout, two image views
 * and one text view, to typed fields under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind returns a filled object only when all three are found, and
 * otherwise throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class FragmentOnboardingContactsIntroBinding implements ViewBinding {

    @NonNull
    public final ImageView friendsImageView;

    @NonNull
    public final ImageView housepartyImageView;

    @NonNull
    public final TextView housepartyText;

    /**
     * Top element of the layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentOnboardingContactsIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView friendsImageView, @NonNull ImageView housepartyImageView, @NonNull TextView housepartyText) {
        this.rootView = rootView;
        this.friendsImageView = friendsImageView;
        this.housepartyImageView = housepartyImageView;
        this.housepartyText = housepartyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and no attachment; the caller is responsible for adding getRoot to a
     * container.
     */
    @NonNull
    public static FragmentOnboardingContactsIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added here with addView
     * rather than by the inflater.
     */
    @NonNull
    public static FragmentOnboardingContactsIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_contacts_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingContactsIntroBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's ID so that a failure there already names the right view,
        // and the else branches set it for later failures. For example, when the first two lookups
        // succeed and the third returns null, id is set to the third view's ID before the throw.
        int id = R.id.friends_image_view;
        ImageView friendsImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.friends_image_view);
        if (friendsImageView != null) {
            ImageView housepartyImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.houseparty_image_view);
            if (housepartyImageView != null) {
                TextView housepartyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.houseparty_text);
                if (housepartyText != null) {
                    // Casting the root assumes a ConstraintLayout at the top; another type fails
                    // with ClassCastException.
                    return new FragmentOnboardingContactsIntroBinding((ConstraintLayout) rootView, friendsImageView, housepartyImageView, housepartyText);
                }
                id = R.id.houseparty_text;
            } else {
                id = R.id.houseparty_image_view;
            }
        }
        // getResourceName converts the numeric ID to package:type/entry form so the message names
        // the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
