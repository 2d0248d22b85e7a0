/*
 * Binds the dash assistant bottom sheet: a BottomSheetLayout root with a title, a LoadingButton
 * named micButton and a TextView named messageListView. inflate creates the tree, with a
 * one-argument form that uses no parent. bind finds the three children by ID, and the public final
 * fields then give callers direct access to them for the life of the holder.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class BottomSheetDashAssistantBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Typed as a plain TextView, not a list, so it takes text rather than an adapter.
   */
  @NonNull
  public final TextView messageListView;

  @NonNull
  public final LoadingButton micButton;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetDashAssistantBinding(@NonNull BottomSheetLayout rootView,
      @NonNull TextView messageListView, @NonNull LoadingButton micButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.messageListView = messageListView;
    this.micButton = micButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDashAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout params come only from the layout file and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDashAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dash_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDashAssistantBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups follow the order message, mic, title; the first one missing ends the block with id
    // naming it, and later views are not searched.
    missingId: {
      id = R.id.message_list_view;
      TextView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.mic_button;
      LoadingButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BottomSheetLayout.
      return new BottomSheetDashAssistantBinding((BottomSheetLayout) rootView, messageListView,
          micButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
