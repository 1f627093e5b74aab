/*
 * Builds a list page whose rows come from a presenter and whose row views are inflated and bound
 * by ItemAdapter subclasses. onCreateView makes a frame holding a ListView and an empty frame
 * under the ids ListFragment looks for. onViewCreated wires the adapter, calls the onViewReady
 * hook, and then fills the rows with reload. Each row view keeps its ItemAdapter in its tag, so
 * recycled views skip inflation.
 */
package com.jonjon.base.ui.base

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView

abstract class SingleTypePageListFragment : ListFragment() {

    /**
     * Lazy, so context is first read after the view exists; reading it before the fragment is
     * attached would throw on context!!.
     */
    private val adapter by lazy {
        object : ArrayAdapter<Any>(context!!, 0) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = getItem(position)
                // A recycled view brings its ItemAdapter back through tag; otherwise a fresh
                // adapter inflates a view, and create stores itself in that view's tag.
                return (convertView?.tag as? ItemAdapter ?: createAdapter().apply { create(parent) }).run {
                    bindItemObject(item)
                    bindRemoveClick(item)
                    view
                }
            }
        }
    }

    abstract fun getBasePresenter(): BasePresenter

    abstract fun createAdapter(): ItemAdapter

    open fun onViewReady(view: View) {}

    open fun onItemClick(position: Int, data: Any?) {}

    fun hostFragmentManager() = fragmentManager!!

    fun removeItem(item: Any) = adapter.remove(item)

    /**
     * Clears first so the presenter's rows replace the old ones instead of being appended; the
     * query runs again on every call.
     */
    fun reload() {
        adapter.clear()
        adapter.addAll(getBasePresenter().loadRows())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ListView(context).apply { id = android.R.id.list })
            addView(FrameLayout(context).apply { id = android.R.id.empty })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = adapter
        onViewReady(view)
        reload()
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) = onItemClick(position, adapter.getItem(position))

    /**
     * Holds one inflated row view; create must run before view, findView or setText are used,
     * since view is lateinit.
     */
    abstract class ItemAdapter(private val layout: Int) {

        lateinit var view: View

        fun create(parent: ViewGroup) {
            view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            view.tag = this
            initViews()
        }

        open fun initViews() {}

        abstract fun bindItemObject(any: Any?)

        open fun bindRemoveClick(any: Any?) {}

        fun <T : View> findView(id: Int): T = view.findViewById<T>(id)!!

        fun setText(id: Int, text: CharSequence) = findView<TextView>(id).setText(text)

    }

}
