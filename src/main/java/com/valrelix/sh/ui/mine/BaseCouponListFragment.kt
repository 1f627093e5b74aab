/*
 * Base for coupon pages that shows each row, a name-to-amount Pair, in a two-line built-in layout,
 * with 元 after the amount.
 */
package com.valrelix.sh.ui.mine

import com.jonjon.base.ui.base.SingleTypePageListFragment

abstract class BaseCouponListFragment : SingleTypePageListFragment() {

    override fun createAdapter() = object : ItemAdapter(android.R.layout.simple_list_item_2) {

        override fun bindItemObject(any: Any?) {
            val coupon = any as Pair<*, *>
            setText(android.R.id.text1, coupon.first.toString())
            setText(android.R.id.text2, "${coupon.second}元")
        }

    }

}
