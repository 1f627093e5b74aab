/*
 * Hosts one fragment, described by a PageInfo in the intent extra "page", and shows the PageInfo
 * title as the activity title. createIntent packs the PageInfo; onCreate unpacks it and passes its
 * params to the fragment as arguments.
 */
package com.jonjon.base.ui.pub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import java.io.Serializable
import unnamed.FragmentArguments

class SingleFragmentActivity : FragmentActivity() {

    class PageInfo(val title: String, val fragment: Class<out Fragment>, vararg val params: Pair<String, Any?>) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = intent.getSerializableExtra("page") as PageInfo
        title = page.title
        // Only on first creation, because after a recreate the fragment manager restores the
        // fragment and adding it again would give two copies.
        if (savedInstanceState == null) {
            val fragment = FragmentArguments.withArguments(page.fragment.newInstance(), *page.params)
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    companion object {

        fun createIntent(context: Context?, page: PageInfo) =
            Intent(context, SingleFragmentActivity::class.java).putExtra("page", page)

    }

}
