/*
 * Holds typed references to the phone number screen's views, rooted in a ScrollView. Either
 * inflate overload builds fragment_onboarding_phone_number and calls bind. bind searches the root
 * for five required children: the country code button, the confirm code button, the phone number
 * field and its layout, and the title. It constructs the binding only if none is absent. A missing
 * view produces a NullPointerException whose message carries that view's resource name.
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
import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.BunchInputLayout;
import live.bunch.palette.components.LoadingButton;

/**
 * A view binding for the onboarding phone number layout.
 * It contains references to all the views in the associated layout file.
 */
public final class FragmentOnboardingPhoneNumberBinding implements ViewBinding {
    /**
     * The root of the screen.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The country code button.
     */
    @NonNull
    public final BackgroundClipButton countryCodeButton;

    /**
     * The button to go to the confirm code screen.
     */
    @NonNull
    public final LoadingButton goToConfirmCodeButton;

    /**
     * The phone number input.
     */
    @NonNull
    public final BunchEditText phoneNumberEditText;

    /**
     * the phone number field layout.
     */
    @NonNull
    public final BunchInputLayout phoneNumberFieldLayout;

    /**
     * The title of this screen.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Private; bind is its only caller and checks each argument for null first.
     */
    private FragmentOnboardingPhoneNumberBinding(@NonNull ScrollView rootView,
            @NonNull BackgroundClipButton countryCodeButton,
            @NonNull LoadingButton goToConfirmCodeButton,
            @NonNull BunchEditText phoneNumberEditText,
            @NonNull BunchInputLayout phoneNumberFieldLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.countryCodeButton = countryCodeButton;
        this.goToConfirmCodeButton = goToConfirmCodeButton;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberFieldLayout = phoneNumberFieldLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * Covariant override of ViewBinding.getRoot that exposes the root as the ScrollView it was
     * cast to in bind.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The returned root is not attached to any parent.
     */
    @NonNull
    public static FragmentOnboardingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false still lets the inflater create layout params
        // for the root from parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_phone_number, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the children of rootView. Lookup order runs from
     * country_code_button first to title_text_view last.
     */
    @NonNull
    public static FragmentOnboardingPhoneNumberBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Leaving this block by break means a lookup failed; control never falls off its end,
        // because the block ends in a return.
        missingId: {
            id = R.id.country_code_button;
            BackgroundClipButton countryCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeButton == null) {
                break missingId;
            }

            id = R.id.go_to_confirm_code_button;
            LoadingButton goToConfirmCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (goToConfirmCodeButton == null) {
                break missingId;
            }

            id = R.id.phone_number_edit_text;
            BunchEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.phone_number_field_layout;
            BunchInputLayout phoneNumberFieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberFieldLayout == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // All five children were found; the cast requires the layout root to be a ScrollView.
            return new FragmentOnboardingPhoneNumberBinding((ScrollView) rootView, countryCodeButton,
                    goToConfirmCodeButton, phoneNumberEditText, phoneNumberFieldLayout,
                    titleTextView);
        }
        // Example: with phone_number_field_layout absent, the first three lookups succeed, the
        // fourth breaks, and the message names phone_number_field_layout; title_text_view is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
