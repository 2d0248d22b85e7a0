/*
 * Gives typed access to the club-icon sheet: two text actions, a text view showing the icon, a
 * RecyclerView of colours and an emoji picker. Creation flows from inflate to bind to the private
 * constructor. bind checks the five children in order, fails fast with the missing view's resource
 * name, and casts the root to BottomSheetLayout. Nothing here sets listeners or adapters; the
 * fields only expose the views.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetChangeClubIconBinding implements ViewBinding {
@NonNull
private final BottomSheetLayout rootView;

@NonNull
public final TextView cancelTextView;

@NonNull
public final RecyclerView clubColorRecyclerView;

@NonNull
public final TextView clubIcon;

@NonNull
public final TextView doneTextView;

@NonNull
public final EmojiPickerView emojiPicker;

private BottomSheetChangeClubIconBinding(@NonNull BottomSheetLayout rootView,
@NonNull TextView cancelTextView, @NonNull RecyclerView clubColorRecyclerView,
@NonNull TextView clubIcon, @NonNull TextView doneTextView,
@NonNull EmojiPickerView emojiPicker) {
        this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.clubColorRecyclerView = clubColorRecyclerView;
    this.clubIcon = clubIcon;
    this.doneTextView = doneTextView;
    this.emojiPicker = emojiPicker;
}

@Override
@NonNull
public BottomSheetLayout getRoot() {
        return rootView;
        }

             /**
              * Shorthand for the three-argument form with a null parent and no attach.
              */
             public static @NonNull BottomSheetChangeClubIconBinding inflate(
                     @NonNull LayoutInflater inflater) {
                         return inflate(inflater, null, false);
                         }

             public static @NonNull BottomSheetChangeClubIconBinding inflate(
                     @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                     boolean attachToParent) {
                         // Attach stays false, so the returned view is the layout root and not
                         // parent; when asked, attaching happens afterwards through addView.
                         View root = inflater.inflate(R.layout.bottom_sheet_change_club_icon, parent, false);
                         if (attachToParent) {
                                 parent.addView(root);
                                 }
                                         return bind(root);
                                         }

             public static @NonNull BottomSheetChangeClubIconBinding bind(@NonNull View rootView) {
               int id;
               // Lookups run cancel, colour list, icon, done, then emoji picker. The first null
               // breaks out with its id still held, so later views are not searched.
               missingId: {
                 id = R.id.cancel_text_view;
                 TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
                 if (cancelTextView == null) {
                   break missingId;
                 }

                 id = R.id.club_color_recycler_view;
                 RecyclerView clubColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
                 if (clubColorRecyclerView == null) {
                   break missingId;
                 }

                 id = R.id.club_icon;
                 TextView clubIcon = ViewBindings.findChildViewById(rootView, id);
                 if (clubIcon == null) {
                   break missingId;
                 }

                 id = R.id.done_text_view;
                 TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
                 if (doneTextView == null) {
                   break missingId;
                 }

                 id = R.id.emoji_picker;
                 EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
                 if (emojiPicker == null) {
                   break missingId;
                 }

                 // The cast to BottomSheetLayout fails with ClassCastException if the layout's top
                 // view is of another type.
                 return new BottomSheetChangeClubIconBinding((BottomSheetLayout) rootView,
                     cancelTextView, clubColorRecyclerView, clubIcon, doneTextView, emojiPicker);
               }
               // The numeric id is turned into its resource name so the exception message says
               // which view was absent.
               String missingId = rootView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
             }
             }
