/*
 * Maps each layout resource of the chat UI to the integer identifier that Android inflation calls
 * such as setContentView or LayoutInflater.inflate expect, one public constant per layout file.
 * Callers read these fields directly; the class holds no mutable state and needs no call order.
 * Resource names appear only as field names, so code that wants a layout by name has to reference
 * the matching field here.
 */
package io.getstream.chat.android.ui;

/**
 * Each field is a static final int with a literal initializer, so Java treats it as a compile-time
 * constant and copies the number into every class that reads it. Editing a value here does not
 * change callers that were already compiled until they are rebuilt. Because the fields are
 * constant expressions, they can also serve as case labels in a switch.
 */
public final class R$layout {
   /**
    * Every value here is distinct, and the values grow as the names go down the list in
    * alphabetical order. For example, this field's value is 2131558726, and
    * stream_ui_activity_attachment_gallery below is 2131558727. If two fields shared a value, any
    * switch that used both as case labels would fail to compile with a duplicate label.
    */
   public static final int stream_ui_activity_attachment = 2131558726;
   public static final int stream_ui_activity_attachment_gallery = 2131558727;
   public static final int stream_ui_activity_attachment_media = 2131558728;
   public static final int stream_ui_attachment_gallery_options_view = 2131558729;
   public static final int stream_ui_channel_list_empty_state_view = 2131558731;
   public static final int stream_ui_channel_list_header_view = 2131558732;
   public static final int stream_ui_channel_list_item_view = 2131558735;
   public static final int stream_ui_channel_list_loading_more_view = 2131558736;
   public static final int stream_ui_default_loading_view = 2131558737;
   public static final int stream_ui_dialog_attachment = 2131558738;
   public static final int stream_ui_dialog_attachment_tab = 2131558739;
   public static final int stream_ui_dialog_media_attachment = 2131558740;
   public static final int stream_ui_dialog_message_options = 2131558741;
   public static final int stream_ui_dialog_moderated_message = 2131558742;
   public static final int stream_ui_fragment_attachment_camera = 2131558744;
   public static final int stream_ui_fragment_attachment_file = 2131558745;
   public static final int stream_ui_fragment_attachment_media = 2131558746;
   public static final int stream_ui_fragment_attachment_options = 2131558747;
   public static final int stream_ui_fragment_channel_actions = 2131558748;
   public static final int stream_ui_fragment_channel_list = 2131558749;
   public static final int stream_ui_fragment_container = 2131558750;
   public static final int stream_ui_fragment_message_list = 2131558751;
   public static final int stream_ui_giphy_media_attachment_view = 2131558752;
   public static final int stream_ui_image_attachment_view = 2131558754;
   /**
    * Several names differ only slightly, such as stream_ui_item_attachment_file here and
    * stream_ui_item_file_attachment further down. They hold different numbers, so picking the
    * wrong one inflates a different layout without any compile error.
    */
   public static final int stream_ui_item_attachment_file = 2131558755;
   public static final int stream_ui_item_attachment_media = 2131558756;
   public static final int stream_ui_item_channel_member = 2131558757;
   public static final int stream_ui_item_command = 2131558758;
   public static final int stream_ui_item_custom_attachments = 2131558759;
   public static final int stream_ui_item_date_divider = 2131558760;
   public static final int stream_ui_item_error_message = 2131558761;
   public static final int stream_ui_item_file_attachment = 2131558762;
   public static final int stream_ui_item_file_attachments = 2131558763;
   public static final int stream_ui_item_giphy_attachment = 2131558764;
   public static final int stream_ui_item_image_attachment = 2131558765;
   public static final int stream_ui_item_image_gallery = 2131558766;
   public static final int stream_ui_item_link_attachment = 2131558767;
   public static final int stream_ui_item_media_attachment = 2131558768;
   public static final int stream_ui_item_mention = 2131558769;
   public static final int stream_ui_item_mention_list = 2131558770;
   public static final int stream_ui_item_message_deleted = 2131558771;
   public static final int stream_ui_item_message_footnote = 2131558772;
   public static final int stream_ui_item_message_giphy = 2131558773;
   public static final int stream_ui_item_message_plain_text = 2131558774;
   public static final int stream_ui_item_message_reaction = 2131558775;
   public static final int stream_ui_item_selected_attachment_file = 2131558777;
   public static final int stream_ui_item_selected_attachment_media = 2131558778;
   public static final int stream_ui_item_system_message = 2131558779;
   public static final int stream_ui_item_thread_divider = 2131558780;
   public static final int stream_ui_item_user_reaction = 2131558781;
   public static final int stream_ui_link_attachments_view = 2131558782;
   public static final int stream_ui_media_attachment_grid_view = 2131558783;
   /**
    * Adjacent fields need not differ by one. This value is 2131558792, while the field above it is
    * 2131558783. Code should never compute one layout identifier from another by adding or
    * subtracting.
    */
   public static final int stream_ui_message_input = 2131558792;
   public static final int stream_ui_message_input_field = 2131558793;
   public static final int stream_ui_message_list_header_view = 2131558794;
   public static final int stream_ui_message_list_view = 2131558795;
   public static final int stream_ui_message_option_item = 2131558796;
   public static final int stream_ui_message_options_view = 2131558797;
   public static final int stream_ui_message_preview_item = 2131558798;
   public static final int stream_ui_message_reply_view = 2131558799;
   public static final int stream_ui_message_threads_footnote = 2131558800;
   public static final int stream_ui_scroll_button_view = 2131558803;
   public static final int stream_ui_search_result_list_view = 2131558804;
   public static final int stream_ui_search_view = 2131558805;
   public static final int stream_ui_suggestion_list_view = 2131558806;
   public static final int stream_ui_typing_indicator_animation_view = 2131558807;
   public static final int stream_ui_user_reactions_view = 2131558808;

   /**
    * The private constructor means no instance of this class can be created, and together with the
    * final modifier it also blocks subclassing. As a result, the constants are only reachable as
    * static fields through the class name.
    */
   private R$layout() {
   }
}
