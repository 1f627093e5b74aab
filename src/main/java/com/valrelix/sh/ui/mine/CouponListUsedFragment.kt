package com.valrelix.sh.ui.mine

import android.support.v4.app.Fragment
import android.view.View
import com.jonjon.base.ui.base.BasePresenter

class CouponListUsedFragment : BaseCouponListFragment() {

    // Reuses the presenter fragment registered under its class name, or adds a new one.
    val presenter: CouponListUsedPresenter by lazy {
        val tag = CouponListUsedPresenter::class.java.canonicalName
        val found = hostFragmentManager().findFragmentByTag(tag)
        // A detached presenter is not reused; a new one is added under the same tag.
        if (found == null || found.isDetached) {
            val created = Fragment.instantiate(context, tag, null) as CouponListUsedPresenter
            created.arguments = arguments
            // Container id 0 adds the presenter with no view; allowing state loss keeps a commit
            // after state is saved from throwing.
            hostFragmentManager().beginTransaction().add(0, created, tag).commitAllowingStateLoss()
            created
        } else {
            found as CouponListUsedPresenter
        }
    }

    override fun getBasePresenter(): BasePresenter = presenter

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // Forces the presenter to be created and attached.
        presenter
    }

}
