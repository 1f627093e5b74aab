/*
 * Drives the app under Robolectric, starting from MineActivity. Tests seed the tables with raw
 * INSERTs, click list rows, build the SingleFragmentActivity each click starts, and compare the
 * joined visible texts. The helpers chain, so each page is reached by clicking a row of the
 * previous page's list.
 */
package com.valrelix.sh

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.jonjon.base.ui.pub.SingleFragmentActivity
import com.valrelix.sh.ui.mine.MineActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Favorites

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Each row string is pasted in as the VALUES list, so values follow column order; for example
     * "1, 1, 'Li', 300, 1" is id, role, name, price and favorite.
     */
    private fun sql(table: String, vararg rows: String) = rows.forEach { App.db.execSQL("INSERT INTO $table VALUES ($it)") }

    private fun view(page: Activity, id: Int) = page.findViewById<View>(id)!!

    private fun list(page: Activity) = view(page, android.R.id.list) as ListView

    private fun open(from: Activity, row: Int): Activity {
        list(from).performItemClick(list(from).getChildAt(row), row, 0)
        // Robolectric records started intents instead of launching them, so the next recorded
        // intent is taken and its activity is built and set up here.
        return buildActivity(SingleFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * Walks the views depth-first and joins non-empty TextView texts with single spaces; views
     * that are not TextViews add nothing.
     */
    private fun texts(view: View): String = if (view !is ViewGroup) (view as? TextView)?.text?.toString() ?: ""
        else (0 until view.childCount).map { texts(view.getChildAt(it)!!) }.filter { it.isNotEmpty() }.joinToString(" ")

    private fun start() = buildActivity(MineActivity::class.java).setup().get()

    @Test
    fun followedNurses() {
        sql("yuesao", "1, 1, 'Li', 300, 1", "2, 1, 'Wu', 200, 1", "1, 2, 'Ma', 900, 1")
        val page = open(start(), 0)
        assertEquals("Li 300 天 取消关注 Wu 200 天 取消关注", texts(list(page)))
        val detail = open(page, 1)
        assertEquals("Wu\n200元", texts(view(detail, android.R.id.content)))
        // Clicks the R.id.kk view in the first row; the test then expects one role-1 favorite left
        // and one row in the list.
        list(page).getChildAt(0)!!.findViewById<View>(R.id.kk)!!.performClick()
        assertEquals(1, Favorites.list(1).size)
        assertEquals(1, list(page).adapter.count)
        sql("yuesao", "3, 1, 'Zhao', 100, 1")
        // After a result is delivered to page, the test expects the list to be queried again and
        // to pick up the inserted Zhao, so the count becomes 2.
        shadowOf(page).receiveResult(detail.intent, Activity.RESULT_OK, null)
        assertEquals(2, list(page).adapter.count)
    }

    @Test
    fun followedNannies() {
        sql("yuesao", "1, 1, 'Li', 300, 1", "1, 2, 'Ma', 900, 1")
        val page = open(start(), 1)
        assertEquals("Ma 900 月 取消关注", texts(list(page)))
        assertEquals("Ma\n900元", texts(view(open(page, 0), android.R.id.content)))
        list(page).getChildAt(0)!!.findViewById<View>(R.id.kk)!!.performClick()
        assertEquals(1 to 0, Favorites.list(1).size to Favorites.list(2).size)
        assertEquals("您暂无关注哦！", texts(view(page, android.R.id.empty)))
    }

    @Test
    fun usedCoupons() {
        sql("coupon", "'Ten off', 10, 1", "'Five off', 5, 0")
        assertEquals("Ten off 10元", texts(list(open(start(), 2))))
    }

}
