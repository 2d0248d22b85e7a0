/*
 * Binds the club chat settings sheet: a LinearLayout root holding three text buttons for clearing
 * history, opening club details and visiting the club. Both inflate overloads end in bind. bind
 * looks up the three ids in order and either builds the binding or throws a NullPointerException
 * naming the first missing id.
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

public final class BottomSheetClubChatSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearChatHistoryButton;

  @NonNull
  public final TextView openClubDetailsButton;

  @NonNull
  public final TextView visitClubButton;

  private BottomSheetClubChatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearChatHistoryButton, @NonNull TextView openClubDetailsButton,
      @NonNull TextView visitClubButton) {
    this.rootView = rootView;
    this.clearChatHistoryButton = clearChatHistoryButton;
    this.openClubDetailsButton = openClubDetailsButton;
    this.visitClubButton = visitClubButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClubChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even with attach false, parent supplies layout params during inflation. Passing true with a
   * null parent makes the addView call fail.
   */
  @NonNull
  public static BottomSheetClubChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_club_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClubChatSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block through break skips the return, so control falls to the throw
    // with id still set to the lookup that found nothing.
    missingId: {
      id = R.id.clear_chat_history_button;
      TextView clearChatHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearChatHistoryButton == null) {
        break missingId;
      }

      id = R.id.open_club_details_button;
      TextView openClubDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (openClubDetailsButton == null) {
        break missingId;
      }

      id = R.id.visit_club_button;
      TextView visitClubButton = ViewBindings.findChildViewById(rootView, id);
      if (visitClubButton == null) {
        break missingId;
      }

      return new BottomSheetClubChatSettingsBinding((LinearLayout) rootView, clearChatHistoryButton,
          openClubDetailsButton, visitClubButton);
    }
    // For example, a layout without visit_club_button yields a message ending in the resource name
    // that getResourceName gives for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
