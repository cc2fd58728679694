/*
 * Keypad cell holder; bind does nothing by default, so subclasses override it only when content
 * depends on position.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import keypad.KeypadAdapter;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView, KeypadAdapter.Listener listener) {
        super(itemView);
    }

    public void bind(int index) {
    }
}
