/*
 * Binds the group chat settings layout, a LinearLayout root with four action TextViews, to typed
 * final fields. Callers either call inflate, which builds the layout and passes its root to bind,
 * or call bind on a view they already have. bind resolves each child by id and either returns a
 * fully populated binding or throws, naming the first id it could not find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class BottomSheetGroupChatSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMembersButton;

  @NonNull
  public final TextView clearChatHistoryButton;

  @NonNull
  public final TextView editGroupNameButton;

  @NonNull
  public final TextView leaveGroupButton;

  private BottomSheetGroupChatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addMembersButton, @NonNull TextView clearChatHistoryButton,
      @NonNull TextView editGroupNameButton, @NonNull TextView leaveGroupButton) {
    this.rootView = rootView;
    this.addMembersButton = addMembersButton;
    this.clearChatHistoryButton = clearChatHistoryButton;
    this.editGroupNameButton = editGroupNameButton;
    this.leaveGroupButton = leaveGroupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGroupChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGroupChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always gets the layout root instead of the
    // parent; addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_group_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGroupChatSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; breaking out of this labelled block skips the constructor call
    // and falls through to the throw below, with id still set to the view that failed.
    missingId: {
      id = R.id.add_members_button;
      TextView addMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (addMembersButton == null) {
        break missingId;
      }

      id = R.id.clear_chat_history_button;
      TextView clearChatHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearChatHistoryButton == null) {
        break missingId;
      }

      id = R.id.edit_group_name_button;
      TextView editGroupNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editGroupNameButton == null) {
        break missingId;
      }

      id = R.id.leave_group_button;
      TextView leaveGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveGroupButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout.
      return new BottomSheetGroupChatSettingsBinding((LinearLayout) rootView, addMembersButton,
          clearChatHistoryButton, editGroupNameButton, leaveGroupButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
