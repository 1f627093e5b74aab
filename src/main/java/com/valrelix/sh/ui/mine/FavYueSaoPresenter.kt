/*
 * Supplies the favorited yuesao rows whose role is 1.
 */
package com.valrelix.sh.ui.mine

import com.jonjon.base.ui.base.BasePresenter
import unnamed.Favorites

class FavYueSaoPresenter : BasePresenter() {

    override fun loadRows(): List<Any> = Favorites.list(1)

}
