/*
 * Holds the int ids of plural resources, which Android quantity-string lookups take together with
 * a count.
 */
package io.getstream.chat.android.ui;

public final class R$plurals {
    public static final int stream_ui_channel_list_member_info = 2131820545;
    public static final int stream_ui_message_list_header_member_count = 2131820546;
    public static final int stream_ui_message_list_header_typing_users = 2131820547;
    public static final int stream_ui_message_list_message_reactions = 2131820548;
    /**
     * This has the same name as a field in R$string but a different value, so always name the
     * class when you use it.
     */
    public static final int stream_ui_message_list_thread_reply = 2131820549;
    public static final int stream_ui_message_list_thread_separator = 2131820550;
    public static final int stream_ui_search_results_count = 2131820551;

    private R$plurals() {
    }
}
