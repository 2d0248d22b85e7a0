/*
 * Binds the four text-button rows of the chat user settings sheet: block, clear history, report
 * and view profile. inflate builds R.layout.bottom_sheet_chat_user_settings and feeds its root to
 * bind. bind finds each button by id in order and throws a NullPointerException naming the first
 * id that is absent. The one-argument inflate is the detached case, passing a null parent and no
 * attach.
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

public final class BottomSheetChatUserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockButton;

  @NonNull
  public final TextView clearChatHistoryButton;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView viewProfileButton;

  private BottomSheetChatUserSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockButton, @NonNull TextView clearChatHistoryButton,
      @NonNull TextView reportButton, @NonNull TextView viewProfileButton) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.clearChatHistoryButton = clearChatHistoryButton;
    this.reportButton = reportButton;
    this.viewProfileButton = viewProfileButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attach set to false, so the root gets layout params
   * from parent without being added yet; it is then added by hand only when asked. parent must be
   * non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static BottomSheetChatUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_chat_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatUserSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves the failing id behind for the
    // message. The order is block, clear history, report, view profile.
    missingId: {
      id = R.id.block_button;
      TextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.clear_chat_history_button;
      TextView clearChatHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearChatHistoryButton == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetChatUserSettingsBinding((LinearLayout) rootView, blockButton,
          clearChatHistoryButton, reportButton, viewProfileButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
