/*
 * Gives typed access to the force upgrade layout's views: a banner and a logo image, headline and
 * changelog texts, a text block container and an update button. inflate builds
 * R.layout.fragment_force_upgrade and hands its root to bind. bind checks each id in turn and
 * throws a NullPointerException naming the first one that is missing. The root is cast to
 * ConstraintLayout only after all six views are found.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class FragmentForceUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIllustration;

  @NonNull
  public final TextView changelogTextView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * A LinearLayout that holds text content. The headline and changelog views are still found
   * separately, since bind searches the whole tree.
   */
  @NonNull
  public final LinearLayout textBlock;

  @NonNull
  public final Button updateButton;

  private FragmentForceUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIllustration, @NonNull TextView changelogTextView,
      @NonNull TextView headlineTextView, @NonNull ImageView logoImageView,
      @NonNull LinearLayout textBlock, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.bannerIllustration = bannerIllustration;
    this.changelogTextView = changelogTextView;
    this.headlineTextView = headlineTextView;
    this.logoImageView = logoImageView;
    this.textBlock = textBlock;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root. It is added to parent below
    // only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_force_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so the error path knows which view it failed on when a
    // break leaves this block.
    missingId: {
      id = R.id.banner_illustration;
      ImageView bannerIllustration = ViewBindings.findChildViewById(rootView, id);
      if (bannerIllustration == null) {
        break missingId;
      }

      id = R.id.changelog_text_view;
      TextView changelogTextView = ViewBindings.findChildViewById(rootView, id);
      if (changelogTextView == null) {
        break missingId;
      }

      id = R.id.headline_text_view;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.text_block;
      LinearLayout textBlock = ViewBindings.findChildViewById(rootView, id);
      if (textBlock == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Builds the binding with every view found; a root that is not a ConstraintLayout would make
      // this cast throw.
      return new FragmentForceUpgradeBinding((ConstraintLayout) rootView, bannerIllustration,
          changelogTextView, headlineTextView, logoImageView, textBlock, updateButton);
    }
    // For example, if only update_button is absent, the earlier five lookups pass and id holds
    // R.id.update_button when its name is read here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
