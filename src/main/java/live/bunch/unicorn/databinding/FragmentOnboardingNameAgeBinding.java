/*
 * Holds typed references to the name and age screen's views under a ScrollView root. inflate
 * builds the tree from fragment_onboarding_name_age and passes its root to bind. bind finds the
 * six required children by id, in order, and only then calls the private constructor, so every
 * field of a returned instance is non-null. No nested binding is involved; all fields are plain
 * views.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.BunchInputLayout;
import live.bunch.palette.components.LoadingButton;

/**
 * A view binding for the onboarding name and age layout.
 * It contains references to all the views in the associated layout file.
 */
public final class FragmentOnboardingNameAgeBinding implements ViewBinding {
    /**
     * The root of the screen.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * the edit text of age.
     */
    @NonNull
    public final BunchEditText ageEditText;

    /**
     * the age edit text layout.
     */
    @NonNull
    public final BunchInputLayout ageFieldLayout;

    /**
     * The edit text for name.
     */
    @NonNull
    public final BunchEditText nameEditText;

    /**
     * The name field layout.
     */
    @NonNull
    public final BunchInputLayout nameFieldLayout;

    /**
     * The next button.
     */
    @NonNull
    public final LoadingButton nextButton;

    /**
     * The title of the screen.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Reached only from bind, after every lookup has succeeded.
     */
    private FragmentOnboardingNameAgeBinding(@NonNull ScrollView rootView,
            @NonNull BunchEditText ageEditText, @NonNull BunchInputLayout ageFieldLayout,
            @NonNull BunchEditText nameEditText, @NonNull BunchInputLayout nameFieldLayout,
            @NonNull LoadingButton nextButton, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.ageEditText = ageEditText;
        this.ageFieldLayout = ageFieldLayout;
        this.nameEditText = nameEditText;
        this.nameFieldLayout = nameFieldLayout;
        this.nextButton = nextButton;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the ScrollView that bind cast the root to.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent and attachToParent false.
     */
    @NonNull
    public static FragmentOnboardingNameAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingNameAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root itself; attachment, if
        // asked for, happens on the next line.
        View root = inflater.inflate(R.layout.fragment_onboarding_name_age, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order: age_edit_text, age_field_layout, name_edit_text,
     * name_field_layout, next_button, title_text_view. The first missing one stops the search.
     */
    @NonNull
    public static FragmentOnboardingNameAgeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves this block with id set to the view just searched for, so the code
        // after the block knows which view to report.
        missingId: {
            id = R.id.age_edit_text;
            BunchEditText ageEditText = ViewBindings.findChildViewById(rootView, id);
            if (ageEditText == null) {
                break missingId;
            }

            id = R.id.age_field_layout;
            BunchInputLayout ageFieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (ageFieldLayout == null) {
                break missingId;
            }

            id = R.id.name_edit_text;
            BunchEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.name_field_layout;
            BunchInputLayout nameFieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameFieldLayout == null) {
                break missingId;
            }

            id = R.id.next_button;
            LoadingButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException if rootView is some other kind of
            // view.
            return new FragmentOnboardingNameAgeBinding((ScrollView) rootView, ageEditText,
                    ageFieldLayout, nameEditText, nameFieldLayout, nextButton, titleTextView);
        }
        // Example: a layout without next_button leaves id equal to R.id.next_button, and the
        // message becomes the fixed prefix followed by that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
