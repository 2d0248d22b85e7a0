/*
 * Maps the change-or-end-game sheet, a LinearLayout with two text views used as buttons, onto
 * typed fields. inflate creates the layout and passes its root to bind. bind finds both children
 * by id, throwing with the resource name of the first absent one, then builds the binding through
 * the private constructor.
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

public final class BottomSheetChangeOrEndGameBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView changeGameButton;

@NonNull
public final TextView endGameButton;

private BottomSheetChangeOrEndGameBinding(@NonNull LinearLayout rootView,
@NonNull TextView changeGameButton, @NonNull TextView endGameButton) {
        this.rootView = rootView;
    this.changeGameButton = changeGameButton;
    this.endGameButton = endGameButton;
}

@Override
@NonNull
public LinearLayout getRoot() {
        return rootView;
        }

             /**
              * Same as calling the three-argument form with null and false, so nothing is
              * attached.
              */
             public static @NonNull BottomSheetChangeOrEndGameBinding inflate(
                     @NonNull LayoutInflater inflater) {
                         return inflate(inflater, null, false);
                         }

             public static @NonNull BottomSheetChangeOrEndGameBinding inflate(
                     @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                     boolean attachToParent) {
                         // Inflating with attach false keeps the layout root as the returned view;
                         // adding it to parent afterwards leaves that unchanged.
                         View root = inflater.inflate(R.layout.bottom_sheet_change_or_end_game, parent, false);
                         if (attachToParent) {
                                 parent.addView(root);
                                 }
                                         return bind(root);
                                         }

             public static @NonNull BottomSheetChangeOrEndGameBinding bind(@NonNull View rootView) {
               int id;
               // change_game_button is checked first, so if both buttons are absent, only its name
               // appears in the exception.
               missingId: {
                 id = R.id.change_game_button;
                 TextView changeGameButton = ViewBindings.findChildViewById(rootView, id);
                 if (changeGameButton == null) {
                   break missingId;
                 }

                 id = R.id.end_game_button;
                 TextView endGameButton = ViewBindings.findChildViewById(rootView, id);
                 if (endGameButton == null) {
                   break missingId;
                 }

                 // The cast requires a LinearLayout at the top of the layout.
                 return new BottomSheetChangeOrEndGameBinding((LinearLayout) rootView,
                     changeGameButton, endGameButton);
               }
               String missingId = rootView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
             }
             }
