package app.tordavel

import com.evnetra.hellobot.skill.model.TordaVelItem
import io.reactivex.Single

/** The fixed menus (skills pinned to a chatbot's menu) of one menu id. */
interface TordaVelDataSource {
    fun getFixedMenus(menuId: Int): Single<ArrayList<TordaVelItem>>
}
