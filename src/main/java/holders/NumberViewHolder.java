/*
 * Keypad digit cell: bind maps position to digit and stores it in the view tag, which the click
 * handler reads back.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import keypad.KeypadAdapter;

public class NumberViewHolder extends BaseViewHolder {
    public NumberViewHolder(View itemView, KeypadAdapter.Listener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before bind runs the tag is not an Integer, so clicks on an unbound cell report
                // nothing.
                if (listener != null && v.getTag() instanceof Integer) {
                    int number = (Integer) v.getTag();
                    listener.onNumberClicked(number);
                }
            }
        });
    }

    @Override
    public void bind(int index) {
        int number;
        // Positions 0 to 8 give digits 1 to 9; position 9 and above give 0, e.g. index 4 shows 5
        // and index 9 shows 0.
        if (index < 9) {
            number = index + 1;
        } else {
            number = 0;
        }
        itemView.setTag(number);
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(Integer.toString(number));
        }
    }
}
