/*
 * Binds the group-chat details sheet. It holds a group name TextView, settings and leave
 * ImageViews, a RecyclerView for items and a ConstraintLayout title section. This binding has no
 * inflate methods, only bind, so the caller must inflate the layout itself and pass its root,
 * which must be a BottomSheetLayout. bind checks five views in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetGroupChatDetailsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final ImageView groupSettingsButton;

  /**
   * Exposed directly; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ImageView leaveGroupButton;

  @NonNull
  public final ConstraintLayout topTitleSection;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private BottomSheetGroupChatDetailsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull TextView groupNameTextView, @NonNull ImageView groupSettingsButton,
      @NonNull RecyclerView itemsRecyclerView, @NonNull ImageView leaveGroupButton,
      @NonNull ConstraintLayout topTitleSection) {
    this.rootView = rootView;
    this.groupNameTextView = groupNameTextView;
    this.groupSettingsButton = groupSettingsButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.leaveGroupButton = leaveGroupButton;
    this.topTitleSection = topTitleSection;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to obtain this binding: it takes an already inflated view, and checks nothing
   * about how that view was inflated.
   */
  @NonNull
  public static BottomSheetGroupChatDetailsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.group_name_text_view;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.group_settings_button;
      ImageView groupSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingsButton == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.leave_group_button;
      ImageView leaveGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveGroupButton == null) {
        break missingId;
      }

      // Checked last, so if several views are absent, the earlier ones in this order are reported
      // first.
      id = R.id.top_title_section;
      ConstraintLayout topTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSection == null) {
        break missingId;
      }

      // Casting requires the root to be a BottomSheetLayout; any other root type fails with a
      // ClassCastException.
      return new BottomSheetGroupChatDetailsBinding((BottomSheetLayout) rootView, groupNameTextView,
          groupSettingsButton, itemsRecyclerView, leaveGroupButton, topTitleSection);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
