/*
 * Binds the fragment_deep_link_contact_invitation_received layout, exposing seven children of its
 * ConstraintLayout root: three images, a loading continue button, a skip button, and title and
 * subtitle texts. Only the three-argument inflate exists, so callers must state the parent and
 * whether to attach. inflate hands the new root to bind, which looks up the seven IDs in the fixed
 * order of the fields and builds the binding only after all of them are found. A layout change
 * that removes any of these IDs makes bind throw NullPointerException at runtime rather than leave
 * a field null.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class FragmentDeepLinkContactInvitationReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarPreviewImageView;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final ImageView cubeImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentDeepLinkContactInvitationReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarPreviewImageView, @NonNull LoadingButton continueButton,
      @NonNull ImageView cubeImageView, @NonNull ImageView logoImageView,
      @NonNull Button skipButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatarPreviewImageView = avatarPreviewImageView;
    this.continueButton = continueButton;
    this.cubeImageView = cubeImageView;
    this.logoImageView = logoImageView;
    this.skipButton = skipButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepLinkContactInvitationReceivedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means bind always receives the layout's
    // own root; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_deep_link_contact_invitation_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepLinkContactInvitationReceivedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar_preview_image_view;
      ImageView avatarPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreviewImageView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      // The declared type decides the cast findChildViewById's result goes through; if the view
      // with this ID is not a LoadingButton, the assignment throws ClassCastException instead of
      // reporting the view as missing.
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cube_image_view;
      ImageView cubeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cubeImageView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDeepLinkContactInvitationReceivedBinding((ConstraintLayout) rootView,
          avatarPreviewImageView, continueButton, cubeImageView, logoImageView, skipButton,
          subtitleTextView, titleTextView);
    }
    // With seven lookups, the message pins down which one failed; for example, if only
    // title_text_view is absent, the six earlier views are found and the message names
    // title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
