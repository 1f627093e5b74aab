/*
 * Loads used coupons as name-to-amount pairs, reading the cursor until moveToNext fails; use
 * closes the cursor.
 */
package com.valrelix.sh.ui.mine

import com.jonjon.base.ui.base.BasePresenter
import com.valrelix.sh.App

class CouponListUsedPresenter : BasePresenter() {

    override fun loadRows(): List<Any> = App.db.rawQuery("SELECT name, amount FROM coupon WHERE used = 1", null).use {
        generateSequence { if (it.moveToNext()) it.getString(0) to it.getInt(1) else null }.toList()
    }

}
