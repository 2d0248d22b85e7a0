/*
 * Gives typed access to the views of a group chat header rooted at a ConstraintLayout: a
 * guideline, a chevron, a display name text view, an online-member container and text view, and a
 * ProfilePicturesGroupLayout. bind resolves each child by ID in a fixed order and builds the
 * binding only if all are found; the first missing ID aborts the rest and is thrown by name.
 * headerView and the root are one object, since bind takes the header from rootView itself rather
 * than searching for it.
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
import live.bunch.palette.components.ProfilePicturesGroupLayout;

public final class ViewChatTopSectionGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centreGuideline;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final TextView displayNameTextView;

  /**
   * Not a separate child: bind assigns the root view here, so changes to headerView act on
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final LinearLayout onlineMemberContainer;

  @NonNull
  public final TextView onlineMemberTextView;

  @NonNull
  public final ProfilePicturesGroupLayout profilePicturesContainer;

  private ViewChatTopSectionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centreGuideline, @NonNull AppCompatImageView chevron,
      @NonNull TextView displayNameTextView, @NonNull ConstraintLayout headerView,
      @NonNull LinearLayout onlineMemberContainer, @NonNull TextView onlineMemberTextView,
      @NonNull ProfilePicturesGroupLayout profilePicturesContainer) {
    this.rootView = rootView;
    this.centreGuideline = centreGuideline;
    this.chevron = chevron;
    this.displayNameTextView = displayNameTextView;
    this.headerView = headerView;
    this.onlineMemberContainer = onlineMemberContainer;
    this.onlineMemberTextView = onlineMemberTextView;
    this.profilePicturesContainer = profilePicturesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTopSectionGroupBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Every null result jumps past the return to the code after this block, leaving id at the
    // failing ID; with no display name view, id is R.id.display_name_text_view and the
    // online-member and picture lookups never run.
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

      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      // This step searches for nothing and cannot break out, so id keeps the previous ID until the
      // next lookup sets it.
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

      id = R.id.profile_pictures_container;
      ProfilePicturesGroupLayout profilePicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePicturesContainer == null) {
        break missingId;
      }

      return new ViewChatTopSectionGroupBinding((ConstraintLayout) rootView, centreGuideline,
          chevron, displayNameTextView, headerView, onlineMemberContainer, onlineMemberTextView,
          profilePicturesContainer);
    }
    // The numeric ID is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
