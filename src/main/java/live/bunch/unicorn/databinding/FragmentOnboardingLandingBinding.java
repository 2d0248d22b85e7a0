/*
 * Gives typed, final access to the views of the onboarding landing layout so callers don't repeat
 * ID lookups. inflate builds the view tree from R.layout.fragment_onboarding_landing and hands its
 * root to bind. bind looks up each required child by ID and wraps the account setup overlay in its
 * own nested binding. It then either returns a fully populated instance or throws an exception
 * naming the first missing ID. Every field is set once in the private constructor, so inflate and
 * bind are the only ways to get an instance.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.unicorn.R;

public final class FragmentOnboardingLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a raw View: bind finds the overlay view by ID and passes it to
   * ViewAccountSetupLoadingBinding.bind, so the overlay's inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewAccountSetupLoadingBinding accountSetupLoadingOverlay;

  @NonNull
  public final TextView alreadyOnBunchTitle;

  @NonNull
  public final BackgroundClipButton continueButton;

  @NonNull
  public final BackgroundClipButton getStartedButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView signInLabel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOnboardingLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAccountSetupLoadingBinding accountSetupLoadingOverlay,
      @NonNull TextView alreadyOnBunchTitle, @NonNull BackgroundClipButton continueButton,
      @NonNull BackgroundClipButton getStartedButton, @NonNull LinearLayout loginLayout,
      @NonNull ImageView logoImageView, @NonNull TextView signInLabel,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.accountSetupLoadingOverlay = accountSetupLoadingOverlay;
    this.alreadyOnBunchTitle = alreadyOnBunchTitle;
    this.continueButton = continueButton;
    this.getStartedButton = getStartedButton;
    this.loginLayout = loginLayout;
    this.logoImageView = logoImageView;
    this.signInLabel = signInLabel;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false and adds the root by hand afterward, so the
   * returned binding always wraps the inflated layout's own root, never the parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentOnboardingLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLandingBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup fails and the block is left, id still
    // holds the ID of the missing view. Views are checked in field order, and only the first
    // absent one is reported.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; reaching the return
    // means all nine children were found.
    missingId: {
      id = R.id.account_setup_loading_overlay;
      View accountSetupLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (accountSetupLoadingOverlay == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      ViewAccountSetupLoadingBinding binding_accountSetupLoadingOverlay = ViewAccountSetupLoadingBinding.bind(accountSetupLoadingOverlay);

      id = R.id.already_on_bunch_title;
      TextView alreadyOnBunchTitle = ViewBindings.findChildViewById(rootView, id);
      if (alreadyOnBunchTitle == null) {
        break missingId;
      }

      id = R.id.continue_button;
      BackgroundClipButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      BackgroundClipButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.sign_in_label;
      TextView signInLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInLabel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentOnboardingLandingBinding((ConstraintLayout) rootView,
          binding_accountSetupLoadingOverlay, alreadyOnBunchTitle, continueButton, getStartedButton,
          loginLayout, logoImageView, signInLabel, tabLayout, viewPager);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing logo view gives a
    // message ending in ":id/logo_image_view". The local variable can share the label's name
    // because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
