/*
 * Groups int id constants for style and theme attributes, one per name. The class is final with a
 * private constructor, so it serves only as a namespace for these static values.
 */
package io.getstream.chat.android.ui;

public final class R$attr {
    /**
     * Values rise in the same order as the names sort, but with gaps, so no id can be derived from
     * another by adding an offset.
     */
    public static final int streamUiAttachmentGalleryOptionsStyle = 2130969736;
    public static final int streamUiChannelListHeaderStyle = 2130969903;
    public static final int streamUiChannelListViewStyle = 2130969906;
    public static final int streamUiMessageInputViewStyle = 2130970200;
    public static final int streamUiMessageListFileAttachmentStyle = 2130970205;
    public static final int streamUiMessageListGiphyAttachmentStyle = 2130970206;
    public static final int streamUiMessageListHeaderStyle = 2130970232;
    public static final int streamUiMessageListImageAttachmentStyle = 2130970238;
    public static final int streamUiMessageListStyle = 2130970241;
    public static final int streamUiMessageListViewReactionsStyle = 2130970242;
    public static final int streamUiSearchInputViewStyle = 2130970438;
    public static final int streamUiSearchResultListViewStyle = 2130970471;
    public static final int streamUiSingleReactionViewStyle = 2130970505;
    public static final int streamUiSuggestionListViewStyle = 2130970508;
    public static final int streamUiTheme = 2130970516;
    public static final int streamUiTypingIndicatorView = 2130970527;
    public static final int streamUiValidTheme = 2130970542;

    /**
     * Private so no instance is ever made; every member is static.
     */
    private R$attr() {
    }
}
