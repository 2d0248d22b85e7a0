/*
 * Gives typed, final access to the eleven required views of the onboarding share-invite layout.
 * inflate builds the view tree from R.layout.fragment_onboarding_share_invite and passes its root
 * to bind. bind finds each child by ID in a fixed order and returns a populated instance only when
 * every one exists. Otherwise it throws an exception naming the first ID it couldn't find. Unlike
 * the landing binding, there are no nested bindings here; every field is a plain view, fixed once
 * in the private constructor.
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

import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class FragmentOnboardingShareInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bunchieImageView;

  @NonNull
  public final LinearLayout bunchieSubtitleLayout;

  @NonNull
  public final TextView bunchieTitleTextView;

  /**
   * A ConstraintLayout distinct from the root: it is found by ID among the root's children, so the
   * root view itself never fills this field.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView housepartyImageView;

  @NonNull
  public final TextView housepartySubtitleTextView;

  @NonNull
  public final TextView housepartyTitleTextView;

  @NonNull
  public final LoadingButton inviteButton;

  /**
   * Typed as a TextView, not a button class, so callers get only TextView methods and must attach
   * click handling themselves.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView subtitleTextView1;

  @NonNull
  public final TextView subtitleTextView2;

  private FragmentOnboardingShareInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bunchieImageView, @NonNull LinearLayout bunchieSubtitleLayout,
      @NonNull TextView bunchieTitleTextView, @NonNull ConstraintLayout content,
      @NonNull ImageView housepartyImageView, @NonNull TextView housepartySubtitleTextView,
      @NonNull TextView housepartyTitleTextView, @NonNull LoadingButton inviteButton,
      @NonNull TextView skipButton, @NonNull TextView subtitleTextView1,
      @NonNull TextView subtitleTextView2) {
    this.rootView = rootView;
    this.bunchieImageView = bunchieImageView;
    this.bunchieSubtitleLayout = bunchieSubtitleLayout;
    this.bunchieTitleTextView = bunchieTitleTextView;
    this.content = content;
    this.housepartyImageView = housepartyImageView;
    this.housepartySubtitleTextView = housepartySubtitleTextView;
    this.housepartyTitleTextView = housepartyTitleTextView;
    this.inviteButton = inviteButton;
    this.skipButton = skipButton;
    this.subtitleTextView1 = subtitleTextView1;
    this.subtitleTextView2 = subtitleTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached and then added by hand, so the returned binding wraps
   * the layout's own root rather than the parent. Passing attachToParent as true requires a
   * non-null parent, because addView is called on it with no check.
   */
  @NonNull
  public static FragmentOnboardingShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingShareInviteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the ID that failed;
    // with both subtitle views absent, only subtitle_text_view_1 is reported, since it is checked
    // first.
    int id;
    // Any null lookup leaves this labeled block and falls through to the throw; only a run where
    // all eleven lookups succeed reaches the return.
    missingId: {
      id = R.id.bunchie_image_view;
      ImageView bunchieImageView = ViewBindings.findChildViewById(rootView, id);
      if (bunchieImageView == null) {
        break missingId;
      }

      id = R.id.bunchie_subtitle_layout;
      LinearLayout bunchieSubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bunchieSubtitleLayout == null) {
        break missingId;
      }

      id = R.id.bunchie_title_text_view;
      TextView bunchieTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bunchieTitleTextView == null) {
        break missingId;
      }

      // Lookups go through ViewBindings.findChildViewById, which searches the root's children
      // rather than the root itself, so this ID must belong to a nested view.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.houseparty_image_view;
      ImageView housepartyImageView = ViewBindings.findChildViewById(rootView, id);
      if (housepartyImageView == null) {
        break missingId;
      }

      id = R.id.houseparty_subtitle_text_view;
      TextView housepartySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (housepartySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.houseparty_title_text_view;
      TextView housepartyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (housepartyTitleTextView == null) {
        break missingId;
      }

      id = R.id.invite_button;
      LoadingButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view_1;
      TextView subtitleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView1 == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view_2;
      TextView subtitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type fails here with a ClassCastException.
      return new FragmentOnboardingShareInviteBinding((ConstraintLayout) rootView, bunchieImageView,
          bunchieSubtitleLayout, bunchieTitleTextView, content, housepartyImageView,
          housepartySubtitleTextView, housepartyTitleTextView, inviteButton, skipButton,
          subtitleTextView1, subtitleTextView2);
    }
    // The message carries the full resource name, in "package:type/entry" form, of whichever ID id
    // held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
