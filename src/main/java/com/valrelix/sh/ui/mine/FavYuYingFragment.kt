/*
 * Shows a paged list of favourited YueSaoList items. Tapping a row opens a detail page, and the
 * row's remove control drops the favourite. The presenter is a separate fragment, looked up or
 * added on the host fragment manager. Taps go through ActivityResults, so coming back from the
 * detail page reloads the list through the inner callback. Removal instead updates the favourites
 * store and the loaded list directly, with no refetch. The row adapter reuses
 * YueSaoListFragment.ItemAdapter and changes only the icon, one label and the remove binding.
 */
package com.valrelix.sh.ui.mine

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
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

class FavYuYingFragment : SingleTypePageListFragment() {

    // Reuses the presenter fragment registered under its class name, or adds a new one.
    val presenter: FavYuYingPresenter by lazy {
        val tag = FavYuYingPresenter::class.java.canonicalName
        val found = hostFragmentManager().findFragmentByTag(tag)
        if (found == null || found.isDetached) {
            val created = Fragment.instantiate(context, tag, null) as FavYuYingPresenter
            created.arguments = arguments
            hostFragmentManager().beginTransaction().add(0, created, tag).commitAllowingStateLoss()
            created
        } else {
            found as FavYuYingPresenter
        }
    }

    override fun getBasePresenter(): BasePresenter = presenter

    override fun onItemClick(
        position: Int,
        data: Any?
    ) {
        val item = data as YueSaoList.Item

        // The detail page receives role 2, and removal below uses favourite type 2 for these same
        // items.
        // Any result from the detail page, even a null intent, reloads the list.
        ActivityResults.start(
            activity, SingleFragmentActivity.createIntent(
                context,
                SingleFragmentActivity.PageInfo("育婴师详情", YueSaoDetailFragment::class.java, "id" to item.id, "role" to 2)
            ), FavYuYingResultCallback()
        )

    }

    /**
     * Puts an EmptyListFragment, given an image and a message, into the list's empty view slot.
     * Using replace rather than add keeps at most one instance there if this runs again.
     */
    override fun onViewReady(view: View) {
        hostFragmentManager()
            .beginTransaction()
            .replace(android.R.id.empty, FragmentArguments.withArguments(EmptyListFragment(), "image" to R.drawable.fd, "info" to "您暂无关注哦！"))
            .commitAllowingStateLoss()
    }

    /**
     * The callback calls Favorites.remove with type 2, then removes the row from the loaded data
     * so the screen updates without a reload. Reading presenter at the end creates it if it does
     * not exist yet.
     */
    override fun createAdapter() = FavYuYingItemAdapter {
        Favorites.remove(it.id, 2)
        removeItem(it)
        presenter
    }

    /**
     * Declared inner so that onResult can hand the enclosing fragment to ListReloader.
     */
    inner class FavYuYingResultCallback : ActivityResults.SimpleCallback() {

        override fun onResult(intent: Intent?) {
            ListReloader.reload(this@FavYuYingFragment)
        }

    }

    class FavYuYingItemAdapter(
        private val onRemove: (YueSaoList.Item) -> Unit
    ) : YueSaoListFragment.ItemAdapter(R.layout.e1) {

        /**
         * Runs once per row view, so the icon swap applies to every row built by this adapter.
         */
        override fun initViews() {
            super.initViews()
            findView<ImageView>(R.id.iz).setImageResource(R.drawable.b7)
        }

        override fun bindItem(item: YueSaoList.Item) {
            super.bindItem(item)
            setText(R.id.dg, "月")
        }

        /**
         * Casts and routes through bindItem so the label override above also runs when the base
         * class binds an untyped item.
         */
        override fun bindItemObject(any: Any?) {
            bindItem(any as YueSaoList.Item)
        }

        /**
         * The item is captured at bind time, so a recycled row view removes whichever item it was
         * last bound to.
         */
        override fun bindRemoveClick(any: Any?) {

            val item = any as YueSaoList.Item

            ViewClicks.onClick(findView<View>(R.id.kk)) {
                onRemove(item)
            }

        }

    }


}
