/*
 * Keypad cancel cell: click forwards to the listener, and the cell shows only in daily mode.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.R;

import keypad.KeypadAdapter;

public class CancelViewHolder extends BaseViewHolder {
    public CancelViewHolder(View itemView, boolean isDaily, KeypadAdapter.Listener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes clicks no-ops instead of throwing.
                if (listener == null) {
                    return;
                }
                listener.onCancelClicked();
            }
        });
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(R.string.common_label_cancel);
        }
        // GONE rather than INVISIBLE, so a non-daily keypad reserves no space for this cell.
        if (isDaily) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
