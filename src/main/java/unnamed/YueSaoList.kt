/*
 * Runs a yuesao query with the caller's WHERE clause, binds each Int arg as text, and loads every
 * row into items when the object is built.
 */
package unnamed

import com.valrelix.sh.App

class YueSaoList(where: String, vararg args: Int) {

    class Item(val id: Int, val name: String, val price: Int)

    val items = App.db.rawQuery("SELECT id, name, price FROM yuesao WHERE $where", args.map { it.toString() }.toTypedArray()).use {
        generateSequence { if (it.moveToNext()) Item(it.getInt(0), it.getString(1), it.getInt(2)) else null }.toList()
    }

}
