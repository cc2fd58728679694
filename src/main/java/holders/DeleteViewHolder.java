/*
 * Keypad delete cell that forwards clicks to the listener and shows the delete icon.
 */
package holders;

import android.view.View;
import android.widget.ImageView;

import com.evnetra.hellobot.R;

import keypad.KeypadAdapter;

public class DeleteViewHolder extends BaseViewHolder {
    public DeleteViewHolder(View itemView, KeypadAdapter.Listener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onDeleteClicked();
            }
        });
        // The icon is applied only when the cell view is an ImageView; other views keep their own
        // content.
        if (itemView instanceof ImageView) {
            ((ImageView) itemView).setImageResource(R.drawable.icon_keyboard_delete);
        }
    }
}
