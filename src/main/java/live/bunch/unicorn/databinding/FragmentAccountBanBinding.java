/*
 * Gives typed field access to the five required child views of the fragment_account_ban layout,
 * found once when the binding is made. inflate creates the layout, attaches it to a parent if
 * asked, and hands the root to bind. bind checks each child in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned instance has every field set.
 * Fields are final and filled only by the private constructor, which bind alone calls.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The screen of layout/fragment_account_ban: banAppealButton, communityGuidelinesButton,
     requestReviewButton, subtitle, title.
 */
public final class FragmentAccountBanBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to ConstraintLayout, so the root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any view that is a TextView, a Button included, satisfies this
   * lookup.
   */
  @NonNull
  public final TextView banAppealButton;

  @NonNull
  public final Button communityGuidelinesButton;

  /**
   * Also a TextView rather than a Button; code reading it gets only TextView methods.
   */
  @NonNull
  public final TextView requestReviewButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentAccountBanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView banAppealButton, @NonNull Button communityGuidelinesButton,
      @NonNull TextView requestReviewButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.banAppealButton = banAppealButton;
    this.communityGuidelinesButton = communityGuidelinesButton;
    this.requestReviewButton = requestReviewButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; a parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_account_ban, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBanBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checks run ban_appeal_button, community_guidelines_button, request_review_button,
      // subtitle, title, and stop at the first miss.
      id = R.id.ban_appeal_button;
      TextView banAppealButton = ViewBindings.findChildViewById(rootView, id);
      if (banAppealButton == null) {
        break missingId;
      }

      id = R.id.community_guidelines_button;
      Button communityGuidelinesButton = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelinesButton == null) {
        break missingId;
      }

      id = R.id.request_review_button;
      TextView requestReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (requestReviewButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentAccountBanBinding((ConstraintLayout) rootView, banAppealButton,
          communityGuidelinesButton, requestReviewButton, subtitle, title);
    }
    // Example: if subtitle is absent, title is never looked up and the message ends in
    // id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
