/*
 * Gives typed access to the views of a club chat header whose root is a ConstraintLayout: a
 * guideline, a chevron icon, an emoji logo text view, a club name text view and an online-member
 * container with its text view. The constructor is private, so bind is the way to build one. bind
 * looks up each child by ID in a fixed order and returns a binding only when every one is found;
 * otherwise it throws, naming the first missing ID. headerView is not looked up: it is the root
 * itself.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class ViewChatTopSectionClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centreGuideline;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final TextView clubLogoEmojiView;

  @NonNull
  public final TextView clubNameTextView;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an ID search.
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final LinearLayout onlineMemberContainer;

  @NonNull
  public final TextView onlineMemberTextView;

  private ViewChatTopSectionClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centreGuideline, @NonNull AppCompatImageView chevron,
      @NonNull TextView clubLogoEmojiView, @NonNull TextView clubNameTextView,
      @NonNull ConstraintLayout headerView, @NonNull LinearLayout onlineMemberContainer,
      @NonNull TextView onlineMemberTextView) {
    this.rootView = rootView;
    this.centreGuideline = centreGuideline;
    this.chevron = chevron;
    this.clubLogoEmojiView = clubLogoEmojiView;
    this.clubNameTextView = clubNameTextView;
    this.headerView = headerView;
    this.onlineMemberContainer = onlineMemberContainer;
    this.onlineMemberTextView = onlineMemberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTopSectionClubBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed, and the
    // later lookups are skipped; if the chevron is absent, for example, id stays R.id.chevron and
    // only that name is reported.
    missingId: {
      id = R.id.centre_guideline;
      Guideline centreGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centreGuideline == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.club_logo_emoji_view;
      TextView clubLogoEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (clubLogoEmojiView == null) {
        break missingId;
      }

      id = R.id.club_name_text_view;
      TextView clubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNameTextView == null) {
        break missingId;
      }

      ConstraintLayout headerView = (ConstraintLayout) rootView;

      id = R.id.online_member_container;
      LinearLayout onlineMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineMemberContainer == null) {
        break missingId;
      }

      id = R.id.online_member_text_view;
      TextView onlineMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineMemberTextView == null) {
        break missingId;
      }

      return new ViewChatTopSectionClubBinding((ConstraintLayout) rootView, centreGuideline,
          chevron, clubLogoEmojiView, clubNameTextView, headerView, onlineMemberContainer,
          onlineMemberTextView);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
