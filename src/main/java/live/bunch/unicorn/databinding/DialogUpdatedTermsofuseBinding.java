/*
 * Gives typed access to the accept, privacy policy and terms of service buttons of the
 * dialog_updated_termsofuse layout. inflate creates the view tree, and bind resolves the three
 * buttons in field order and fails on the first absent one. The resulting binding is immutable,
 * and its root is the LinearLayout returned by getRoot.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class DialogUpdatedTermsofuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button termsOfServiceButton;

  private DialogUpdatedTermsofuseBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButton, @NonNull Button privacyPolicyButton,
      @NonNull Button termsOfServiceButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.termsOfServiceButton = termsOfServiceButton;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatedTermsofuseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is detached and carries no parent-derived layout
    // params; the caller must attach it itself where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatedTermsofuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_updated_termsofuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatedTermsofuseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.terms_of_service_button;
      Button termsOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; calling bind on a view of another
      // type can get past the lookups and then throw ClassCastException here.
      return new DialogUpdatedTermsofuseBinding((LinearLayout) rootView, acceptButton,
          privacyPolicyButton, termsOfServiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
