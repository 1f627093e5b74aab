/*
 * Lists the yuesao rows flagged as favorites and clears that flag, keyed by id and role.
 */
package unnamed

import com.valrelix.sh.App

object Favorites {

    fun list(type: Int) = YueSaoList("role = ? AND favorite = 1", type).items

    fun remove(id: Int, type: Int) = App.db.execSQL("UPDATE yuesao SET favorite = 0 WHERE id = ? AND role = ?", arrayOf(id, type))

}
