/*
 * Callback that receives a clicked item's position together with the View that was clicked.
 */
package app.skill.ui;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(int position, View view);

}
