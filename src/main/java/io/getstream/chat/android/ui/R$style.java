/*
 * Holds the int ids of the style and theme resources that views and dialogs apply through Android
 * calls taking a style id. Each is a compile-time constant, copied into the classes that read it
 * when they are compiled.
 */
package io.getstream.chat.android.ui;

public final class R$style {
    /**
     * Values are not in field order: this one is larger than StreamUi_AttachmentGallery_Options
     * below. Code must not assume the ids sort the same way as the names.
     */
    public static final int StreamUiAttachmentBottomSheetDialog = 2132017608;
    public static final int StreamUiBottomSheetDialogTheme = 2132017613;
    public static final int StreamUiTheme = 2132017631;
    public static final int StreamUiTheme_ChannelListScreen = 2132017632;
    public static final int StreamUi_AttachmentGallery_Options = 2132017568;
    public static final int StreamUi_ChannelListHeader = 2132017575;
    public static final int StreamUi_ChannelListView = 2132017579;
    public static final int StreamUi_ChannelList_ActionsDialog = 2132017573;
    public static final int StreamUi_MessageInputView = 2132017589;
    public static final int StreamUi_MessageList = 2132017590;
    public static final int StreamUi_MessageListHeader = 2132017596;
    public static final int StreamUi_MessageList_FileAttachment = 2132017591;
    public static final int StreamUi_MessageList_GiphyMediaAttachment = 2132017592;
    public static final int StreamUi_MessageList_ImageAttachment = 2132017594;
    public static final int StreamUi_SearchInputView = 2132017600;
    public static final int StreamUi_SearchResultListView = 2132017602;
    public static final int StreamUi_SuggestionListView = 2132017603;
    public static final int StreamUi_TypingIndicatorView = 2132017606;

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private R$style() {
    }
}
