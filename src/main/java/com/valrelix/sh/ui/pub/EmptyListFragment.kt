/*
 * Shows a TextView with the "info" argument as its text and the "image" drawable resource above
 * it; the arguments must be set, or the !! throws.
 */
package com.valrelix.sh.ui.pub

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class EmptyListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = arguments!!.getString("info")
            setCompoundDrawablesWithIntrinsicBounds(0, arguments!!.getInt("image"), 0, 0)
        }

}
