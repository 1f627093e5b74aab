/*
 * Forwards to SingleTypePageListFragment.reload, which requeries and replaces all rows.
 */
package unnamed

import com.jonjon.base.ui.base.SingleTypePageListFragment

object ListReloader {

    fun reload(fragment: SingleTypePageListFragment) = fragment.reload()

}
