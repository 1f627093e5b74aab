/*
 * Gets an activity result through a Waiter fragment. start adds the Waiter and launches the intent
 * from it; the Waiter hands the returned intent to the callback and then removes itself.
 */
package unnamed

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

object ActivityResults {

    abstract class SimpleCallback {

        abstract fun onResult(intent: Intent?)

    }

    class Waiter(private val callback: SimpleCallback? = null) : Fragment() {

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            callback?.onResult(data)
            fragmentManager!!.beginTransaction().remove(this).commitAllowingStateLoss()
        }

    }

    fun start(activity: FragmentActivity?, intent: Intent, callback: SimpleCallback) {
        val waiter = Waiter(callback)
        // commitNow attaches the Waiter at once, so it is already added when
        // startActivityForResult is called from it.
        activity!!.supportFragmentManager.beginTransaction().add(waiter, null).commitNow()
        waiter.startActivityForResult(intent, 1)
    }

}
