/*
 * Gives typed access to the member settings layout: a LinearLayout root holding a name label and
 * four action TextViews. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order. It either throws on the first one absent or passes all five to the private
 * constructor, so once a binding exists every field is set and non-null.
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

public final class BottomSheetGroupChatMemberSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockButton;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView removeMemberButton;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView viewProfileButton;

  private BottomSheetGroupChatMemberSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockButton, @NonNull TextView memberName,
      @NonNull TextView removeMemberButton, @NonNull TextView reportButton,
      @NonNull TextView viewProfileButton) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.memberName = memberName;
    this.removeMemberButton = removeMemberButton;
    this.reportButton = reportButton;
    this.viewProfileButton = viewProfileButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGroupChatMemberSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGroupChatMemberSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root;
    // the parent only supplies layout params, and addView attaches it afterwards. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_group_chat_member_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGroupChatMemberSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so on a break it still names the first absent view; if
    // member_name is missing, the three later lookups never run.
    missingId: {
      id = R.id.block_button;
      TextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.remove_member_button;
      TextView removeMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (removeMemberButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.view_profile_button;
      TextView viewProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetGroupChatMemberSettingsBinding((LinearLayout) rootView, blockButton,
          memberName, removeMemberButton, reportButton, viewProfileButton);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
