/*
 * Shows one yuesao entry's name and its price with 元, found by the "id" argument and the "role"
 * argument, which defaults to 1.
 */
package com.valrelix.sh.ui.yuesao

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import unnamed.YueSaoList

class YueSaoDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // first() throws NoSuchElementException when no row matches.
        val item = YueSaoList("id = ? AND role = ?", arguments!!.getInt("id"), arguments!!.getInt("role", 1)).items.first()
        return TextView(inflater.context).apply { text = "${item.name}\n${item.price}元" }
    }

}
