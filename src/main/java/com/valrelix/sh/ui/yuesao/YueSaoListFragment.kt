/*
 * Defines an ItemAdapter for yuesao rows that casts each row object to YueSaoList.Item and writes
 * its name and price into R.id.name and R.id.price.
 */
package com.valrelix.sh.ui.yuesao

import com.jonjon.base.ui.base.SingleTypePageListFragment
import com.valrelix.sh.R
import unnamed.YueSaoList

class YueSaoListFragment {

    open class ItemAdapter(layout: Int) : SingleTypePageListFragment.ItemAdapter(layout) {

        open fun bindItem(item: YueSaoList.Item) {
            setText(R.id.name, item.name)
            setText(R.id.price, item.price.toString())
        }

        override fun bindItemObject(any: Any?) = bindItem(any as YueSaoList.Item)

    }

}
