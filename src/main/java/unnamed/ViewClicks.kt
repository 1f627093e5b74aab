/*
 * Sets a click listener on the view that runs action and ignores the clicked view.
 */
package unnamed

import android.view.View

object ViewClicks {

    fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

}
