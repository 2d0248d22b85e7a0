/*
 * Binds the contacts-permission-required item, a LinearLayout root, to an action Button, a Lottie
 * illustration and a text view. inflate creates the tree and passes its root to bind. bind finds
 * each of the three children in order and returns a binding holding them, or throws a
 * NullPointerException naming the first missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.group.video.chat.party.games.R;

/**
 * Unlike the ThreeColumnLayout rows, this item's root is a plain LinearLayout, so getRoot returns
 * that type.
 */
public final class AdapterItemContactsPermissionRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LottieAnimationView illustrationAnimation;

  @NonNull
  public final TextView noResultsTextView;

  private AdapterItemContactsPermissionRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull LottieAnimationView illustrationAnimation,
      @NonNull TextView noResultsTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.illustrationAnimation = illustrationAnimation;
    this.noResultsTextView = noResultsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemContactsPermissionRequiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is left to the check below,
    // so the view is added at most once.
    View root = inflater.inflate(R.layout.adapter_item_contacts_permission_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemContactsPermissionRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionButton is a standard Button, not a LoadingButton, so it has only the platform button
      // behavior.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.illustration_animation;
      // The Lottie view is required; a layout without illustration_animation fails binding even if
      // the button and text exist.
      LottieAnimationView illustrationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (illustrationAnimation == null) {
        break missingId;
      }

      id = R.id.no_results_text_view;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // the lookups succeed.
      return new AdapterItemContactsPermissionRequiredBinding((LinearLayout) rootView, actionButton,
          illustrationAnimation, noResultsTextView);
    }
    // The failed id is resolved to its full resource name, so the message ends with an entry such
    // as id/no_results_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
