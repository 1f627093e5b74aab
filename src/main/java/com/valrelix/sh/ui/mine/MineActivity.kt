/*
 * Shows a menu of page titles, and tapping one opens SingleFragmentActivity with the matching
 * PageInfo. The adapter rows are built from pages in the same order, so a row position indexes
 * pages directly.
 */
package com.valrelix.sh.ui.mine

import android.app.ListActivity
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.jonjon.base.ui.pub.SingleFragmentActivity
import com.jonjon.base.ui.pub.SingleFragmentActivity.PageInfo

class MineActivity : ListActivity() {

    /**
     * The order sets the row positions, and the tests click rows 0, 1 and 2 by these positions.
     */
    private val pages = listOf(
        PageInfo("关注的月嫂", FavYueSaoFragment::class.java),
        PageInfo("关注的育婴师", FavYuYingFragment::class.java),
        PageInfo("已使用的优惠券", CouponListUsedFragment::class.java)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, pages.map { it.title })
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) =
        startActivity(SingleFragmentActivity.createIntent(this, pages[position]))

}
