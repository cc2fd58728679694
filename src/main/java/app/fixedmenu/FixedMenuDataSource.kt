/*
 * One call that returns a menu id's items as a mutable ArrayList, emitted once by a Single or
 * failed.
 */
package app.fixedmenu

import com.evnetra.hellobot.skill.model.FixedMenuItem
import io.reactivex.Single

/** The fixed menus (skills pinned to a chatbot's menu) of one menu id. */
interface FixedMenuDataSource {
    fun getFixedMenus(menuId: Int): Single<ArrayList<FixedMenuItem>>
}
