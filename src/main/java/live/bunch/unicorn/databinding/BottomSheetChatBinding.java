/*
 * Exposes the chat sheet: a message list, input and typing indicator from the Stream chat UI
 * library, a loading frame, a top-section frame and three ViewStubs. inflate creates the layout
 * and passes its root to bind. bind resolves all eight children in order and throws with the
 * resource name of the first missing id. The stubs are found as stubs; inflating one replaces it
 * in the hierarchy while the field keeps pointing at the stub object, so callers must keep the
 * view that ViewStub.inflate returns.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.message.input.MessageInputView;
import io.getstream.chat.android.ui.message.list.MessageListView;
import io.getstream.chat.android.ui.typing.TypingIndicatorView;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetChatBinding implements ViewBinding {
@NonNull
private final BottomSheetLayout rootView;

/**
 * bind has to run before any stub is inflated, since an inflated ViewStub removes itself from its
 * parent and can no longer be found as a stub.
 */
@NonNull
public final ViewStub clubChatTopSectionStub;

@NonNull
public final ViewStub groupChatTopSectionStub;

@NonNull
public final MessageInputView inputView;

@NonNull
public final FrameLayout loadingView;

@NonNull
public final MessageListView messagesListView;

@NonNull
public final ViewStub singleUserTopSectionStub;

@NonNull
public final FrameLayout topSection;

@NonNull
public final TypingIndicatorView typingIndicatorView;

private BottomSheetChatBinding(@NonNull BottomSheetLayout rootView,
@NonNull ViewStub clubChatTopSectionStub, @NonNull ViewStub groupChatTopSectionStub,
@NonNull MessageInputView inputView, @NonNull FrameLayout loadingView,
@NonNull MessageListView messagesListView, @NonNull ViewStub singleUserTopSectionStub,
@NonNull FrameLayout topSection, @NonNull TypingIndicatorView typingIndicatorView) {
        this.rootView = rootView;
    this.clubChatTopSectionStub = clubChatTopSectionStub;
    this.groupChatTopSectionStub = groupChatTopSectionStub;
    this.inputView = inputView;
    this.loadingView = loadingView;
    this.messagesListView = messagesListView;
    this.singleUserTopSectionStub = singleUserTopSectionStub;
    this.topSection = topSection;
    this.typingIndicatorView = typingIndicatorView;
}

@Override
@NonNull
public BottomSheetLayout getRoot() {
        return rootView;
        }

             /**
              * Shorthand for the three-argument form with a null parent and no attach.
              */
             public static @NonNull BottomSheetChatBinding inflate(
                     @NonNull LayoutInflater inflater) {
                         return inflate(inflater, null, false);
                         }

             public static @NonNull BottomSheetChatBinding inflate(
                     @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                     boolean attachToParent) {
                         // With attach false, the returned view is the layout's own root;
                         // attaching, when asked, is done afterwards by addView, so bind always
                         // sees that root.
                         View root = inflater.inflate(R.layout.bottom_sheet_chat, parent, false);
                         if (attachToParent) {
                                 parent.addView(root);
                                 }
                                         return bind(root);
                                         }

             public static @NonNull BottomSheetChatBinding bind(@NonNull View rootView) {
               int id;
               // The three stubs are looked up first, then input, loading, list, top section and
               // typing indicator. The first null breaks out, and id still holds its id.
               missingId: {
                 id = R.id.club_chat_top_section_stub;
                 ViewStub clubChatTopSectionStub = ViewBindings.findChildViewById(rootView, id);
                 if (clubChatTopSectionStub == null) {
                   break missingId;
                 }

                 id = R.id.group_chat_top_section_stub;
                 ViewStub groupChatTopSectionStub = ViewBindings.findChildViewById(rootView, id);
                 if (groupChatTopSectionStub == null) {
                   break missingId;
                 }

                 id = R.id.input_view;
                 MessageInputView inputView = ViewBindings.findChildViewById(rootView, id);
                 if (inputView == null) {
                   break missingId;
                 }

                 id = R.id.loading_view;
                 FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
                 if (loadingView == null) {
                   break missingId;
                 }

                 id = R.id.messages_list_view;
                 MessageListView messagesListView = ViewBindings.findChildViewById(rootView, id);
                 if (messagesListView == null) {
                   break missingId;
                 }

                 id = R.id.single_user_top_section_stub;
                 ViewStub singleUserTopSectionStub = ViewBindings.findChildViewById(rootView, id);
                 if (singleUserTopSectionStub == null) {
                   break missingId;
                 }

                 id = R.id.top_section;
                 FrameLayout topSection = ViewBindings.findChildViewById(rootView, id);
                 if (topSection == null) {
                   break missingId;
                 }

                 id = R.id.typing_indicator_view;
                 TypingIndicatorView typingIndicatorView = ViewBindings.findChildViewById(rootView, id);
                 if (typingIndicatorView == null) {
                   break missingId;
                 }

                 // The cast to BottomSheetLayout throws ClassCastException for a layout whose top
                 // view is another type.
                 return new BottomSheetChatBinding((BottomSheetLayout) rootView,
                     clubChatTopSectionStub, groupChatTopSectionStub, inputView, loadingView,
                     messagesListView, singleUserTopSectionStub, topSection, typingIndicatorView);
               }
               // Only a break reaches here. The id becomes its resource name so the message shows
               // which of the eight views was absent.
               String missingId = rootView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
             }
             }
