// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui

import io.getstream.chat.android.ui.avatar.AvatarStyle

/** Changes the views' default styles; each view applies its transformer when it is made. */
object TransformStyle {
  var scrollButtonStyleTransformer: (ScrollButtonViewStyle) -> ScrollButtonViewStyle = { it }
  var messageListItemStyleTransformer: (MessageListItemStyle) -> MessageListItemStyle = { it }
  var messageInputStyleTransformer: (MessageInputViewStyle) -> MessageInputViewStyle = { it }
  var avatarStyleTransformer: (AvatarStyle) -> AvatarStyle = { it }
  var singleReactionViewStyleTransformer: (SingleReactionViewStyle) -> SingleReactionViewStyle = { it }
  var viewReactionsStyleTransformer: (ViewReactionsViewStyle) -> ViewReactionsViewStyle = { it }
  var editReactionsStyleTransformer: (EditReactionsViewStyle) -> EditReactionsViewStyle = { it }
  var typingIndicatorViewStyleTransformer: (TypingIndicatorViewStyle) -> TypingIndicatorViewStyle = { it }
}
