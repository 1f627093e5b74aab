/*
 * Shows a paged list of favourited YueSaoList items using the base row layout from
 * YueSaoListFragment.ItemAdapter. The presenter is a separate fragment, looked up or added on the
 * host fragment manager. A tap opens the detail page through ActivityResults with only the item
 * id, and any return reloads the list. The remove control deletes the favourite with type 1 and
 * drops the row locally, without a refetch.
 */
package com.valrelix.sh.ui.mine

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import com.valrelix.sh.R
import com.valrelix.sh.ui.pub.EmptyListFragment
import com.valrelix.sh.ui.yuesao.YueSaoDetailFragment
import com.valrelix.sh.ui.yuesao.YueSaoListFragment
import com.jonjon.base.ui.base.BasePresenter
import com.jonjon.base.ui.base.SingleTypePageListFragment
import com.jonjon.base.ui.pub.SingleFragmentActivity
import unnamed.ActivityResults
import unnamed.Favorites
import unnamed.FragmentArguments
import unnamed.ListReloader
import unnamed.ViewClicks
import unnamed.YueSaoList

class FavYueSaoFragment : SingleTypePageListFragment() {

    // Reuses the presenter fragment registered under its class name, or adds a new one.
    val presenter: FavYueSaoPresenter by lazy {
        val tag = FavYueSaoPresenter::class.java.canonicalName
        val found = hostFragmentManager().findFragmentByTag(tag)
        if (found == null || found.isDetached) {
            val created = Fragment.instantiate(context, tag, null) as FavYueSaoPresenter
            created.arguments = arguments
            hostFragmentManager().beginTransaction().add(0, created, tag).commitAllowingStateLoss()
            created
        } else {
            found as FavYueSaoPresenter
        }
    }

    override fun getBasePresenter(): BasePresenter = presenter

    override fun onItemClick(
        position: Int,
        data: Any?
    ) {
        val item = data as YueSaoList.Item

        // Only the id is passed, with no role; favourites in this list use type 1.
        // Any result, even a null intent, reloads the list.
        ActivityResults.start(
            activity, SingleFragmentActivity.createIntent(
                context,
                SingleFragmentActivity.PageInfo("月嫂详情", YueSaoDetailFragment::class.java, "id" to item.id)
            ), FavYueSaoResultCallback()
        )
    }

    /**
     * Installs the empty-state fragment with an image and a message in the list's empty view slot.
     * Because it uses replace, calling this again still leaves one instance there.
     */
    override fun onViewReady(view: View) {
        hostFragmentManager()
            .beginTransaction()
            .replace(android.R.id.empty, FragmentArguments.withArguments(EmptyListFragment(), "image" to R.drawable.fd, "info" to "您暂无关注哦！"))
            .commitAllowingStateLoss()
    }

    /**
     * Removes the favourite under type 1 first, then takes the row out of the current data so the
     * list changes at once. The final read of presenter creates it if it is still uncreated.
     */
    override fun createAdapter() = YueSaoItemAdapter {
        Favorites.remove(it.id, 1)
        removeItem(it)
        presenter
    }

    /**
     * Inner so that onResult can pass this fragment to ListReloader.
     */
    inner class FavYueSaoResultCallback : ActivityResults.SimpleCallback() {

        override fun onResult(intent: Intent?) {
            ListReloader.reload(this@FavYueSaoFragment)
        }

    }

    /**
     * Keeps the base row's views and binding and only supplies the remove action.
     */
    class YueSaoItemAdapter(
        private val onRemove: (YueSaoList.Item) -> Unit
    ) : YueSaoListFragment.ItemAdapter(R.layout.e1) {

        /**
         * Captures the item bound to this row, so a recycled view always removes its most recently
         * bound item.
         */
        override fun bindRemoveClick(any: Any?) {

            val item = any as YueSaoList.Item

            ViewClicks.onClick(findView<View>(R.id.kk)) {
                onRemove(item)
            }

        }

    }


}
