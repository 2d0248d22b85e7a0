/*
 * Holds the int ids of the string resources that the UI looks up through Android resource calls
 * such as getString. Each field is a static final int set from a literal, which makes it a
 * compile-time constant. Java copies that value into every class that reads it, so a change here
 * only takes effect after those classes are recompiled. The class has no state or behaviour beyond
 * these values.
 */
package io.getstream.chat.android.ui;

public final class R$string {
    /**
     * Values rise down the list but skip numbers, for example from 2131952525 here to 2131952530
     * two fields below. Never compute an id by adding an offset to a neighbouring id.
     */
    public static final int stream_ui_attachment_gallery_count = 2131952524;
    public static final int stream_ui_attachment_gallery_date = 2131952525;
    public static final int stream_ui_attachment_gallery_share = 2131952530;
    /**
     * The four delete-confirmation ids below are separate constants, and nothing here ties them
     * together. Renaming or removing one leaves the others compiling, so callers must keep the set
     * consistent themselves.
     */
    public static final int stream_ui_channel_list_delete_confirmation_message = 2131952533;
    public static final int stream_ui_channel_list_delete_confirmation_negative_button = 2131952534;
    public static final int stream_ui_channel_list_delete_confirmation_positive_button = 2131952535;
    public static final int stream_ui_channel_list_delete_confirmation_title = 2131952536;
    /**
     * Checked value by value, every id in this class is distinct. Two names therefore never
     * resolve to the same resource through a shared number.
     */
    public static final int stream_ui_channel_list_error_delete_channel = 2131952539;
    public static final int stream_ui_channel_list_error_hide_channel = 2131952540;
    public static final int stream_ui_channel_list_error_leave_channel = 2131952541;
    public static final int stream_ui_channel_list_header_connected = 2131952542;
    public static final int stream_ui_channel_list_header_disconnected = 2131952543;
    public static final int stream_ui_channel_list_header_offline = 2131952544;
    public static final int stream_ui_channel_list_untitled_channel = 2131952546;
    public static final int stream_ui_channel_list_you = 2131952548;
    public static final int stream_ui_mention = 2131952549;
    public static final int stream_ui_message_cannot_send_messages_hint = 2131952552;
    /**
     * The camera, files and gallery access ids are not adjacent in value (2131952570, 2131952580,
     * 2131952581), so treat each one as its own lookup.
     */
    public static final int stream_ui_message_input_camera_access = 2131952570;
    public static final int stream_ui_message_input_command_template = 2131952572;
    public static final int stream_ui_message_input_error_file_large_size = 2131952574;
    public static final int stream_ui_message_input_error_file_size = 2131952575;
    public static final int stream_ui_message_input_error_max_attachments_count_exceeded = 2131952576;
    public static final int stream_ui_message_input_error_max_length = 2131952577;
    public static final int stream_ui_message_input_error_sending_links_not_allowed = 2131952578;
    public static final int stream_ui_message_input_file_not_supported = 2131952579;
    public static final int stream_ui_message_input_files_access = 2131952580;
    public static final int stream_ui_message_input_gallery_access = 2131952581;
    /**
     * In this class, values rise in the same order as the alphabetically listed names. A field
     * inserted out of place shows up as a break in that rise.
     */
    public static final int stream_ui_message_input_hint = 2131952582;
    public static final int stream_ui_message_input_no_files = 2131952584;
    public static final int stream_ui_message_input_only_attachments_hint = 2131952585;
    public static final int stream_ui_message_input_recent_files = 2131952593;
    public static final int stream_ui_message_input_reply = 2131952594;
    public static final int stream_ui_message_input_send_as_direct_message = 2131952595;
    public static final int stream_ui_message_input_send_to_channel = 2131952596;
    public static final int stream_ui_message_input_slow_mode_hint = 2131952597;
    public static final int stream_ui_message_list_attachment_display_error = 2131952598;
    /**
     * Although the name mentions a count, this is a plain string id and not an entry in R$plurals,
     * so it carries no quantity forms.
     */
    public static final int stream_ui_message_list_attachment_more_count = 2131952602;
    public static final int stream_ui_message_list_attachment_upload_progress = 2131952604;
    public static final int stream_ui_message_list_attachment_uploading = 2131952605;
    public static final int stream_ui_message_list_copy_message = 2131952607;
    /**
     * These delete-confirmation ids mirror the channel-list set above, but they are distinct
     * values. Passing one set where the other is expected would still compile.
     */
    public static final int stream_ui_message_list_delete_confirmation_message = 2131952608;
    public static final int stream_ui_message_list_delete_confirmation_negative_button = 2131952609;
    public static final int stream_ui_message_list_delete_confirmation_positive_button = 2131952610;
    public static final int stream_ui_message_list_delete_confirmation_title = 2131952611;
    public static final int stream_ui_message_list_delete_message = 2131952612;
    public static final int stream_ui_message_list_download_started = 2131952614;
    public static final int stream_ui_message_list_edit_message = 2131952615;
    public static final int stream_ui_message_list_ephemeral_message = 2131952617;
    public static final int stream_ui_message_list_error_block_user = 2131952618;
    public static final int stream_ui_message_list_error_cannot_open_link = 2131952619;
    public static final int stream_ui_message_list_error_flag_message = 2131952621;
    public static final int stream_ui_message_list_error_mute_user = 2131952622;
    public static final int stream_ui_message_list_error_pin_message = 2131952623;
    public static final int stream_ui_message_list_error_unmute_user = 2131952624;
    public static final int stream_ui_message_list_error_unpin_message = 2131952625;
    public static final int stream_ui_message_list_flag_confirmation_message = 2131952626;
    public static final int stream_ui_message_list_flag_confirmation_negative_button = 2131952627;
    public static final int stream_ui_message_list_flag_confirmation_positive_button = 2131952628;
    public static final int stream_ui_message_list_flag_confirmation_title = 2131952629;
    public static final int stream_ui_message_list_flag_message = 2131952630;
    /**
     * This is a plain string id. The member count without the online suffix lives in R$plurals as
     * 2131820546, and the two are looked up through different resource calls.
     */
    public static final int stream_ui_message_list_header_member_count_online = 2131952637;
    public static final int stream_ui_message_list_header_thread_subtitle = 2131952640;
    public static final int stream_ui_message_list_header_thread_title = 2131952641;
    public static final int stream_ui_message_list_mute_user = 2131952643;
    public static final int stream_ui_message_list_pin_message = 2131952644;
    public static final int stream_ui_message_list_pinned_message = 2131952645;
    public static final int stream_ui_message_list_pinned_message_you = 2131952646;
    public static final int stream_ui_message_list_reply = 2131952647;
    public static final int stream_ui_message_list_resend_message = 2131952648;
    /**
     * This shares its name with the R$plurals field but holds 2131952649 rather than 2131820549.
     * Static-importing the name from both classes makes any use of it ambiguous and fails to
     * compile.
     */
    public static final int stream_ui_message_list_thread_reply = 2131952649;
    public static final int stream_ui_message_list_unmute_user = 2131952650;
    public static final int stream_ui_message_list_unpin_message = 2131952651;
    public static final int stream_ui_message_preview_sender = 2131952652;
    public static final int stream_ui_ok = 2131952658;
    public static final int stream_ui_search_input_hint = 2131952663;
    /**
     * The empty and error results here are plain strings, while stream_ui_search_results_count
     * sits in R$plurals. Only that one takes a quantity.
     */
    public static final int stream_ui_search_results_empty = 2131952665;
    public static final int stream_ui_search_results_error = 2131952666;
    /**
     * The three user-status ids have consecutive values. Each is still an independent constant, so
     * code choosing among them must pick by state, not by arithmetic on the ids.
     */
    public static final int stream_ui_user_status_last_seen = 2131952667;
    public static final int stream_ui_user_status_last_seen_just_now = 2131952668;
    public static final int stream_ui_user_status_online = 2131952669;

    /**
     * The private constructor stops the class being instantiated from outside, so the fields are
     * reached only through the class name.
     */
    private R$string() {
    }
}
