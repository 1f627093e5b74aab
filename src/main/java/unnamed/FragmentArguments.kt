/*
 * Puts each name-value pair into a new arguments Bundle; any non-null value that is not
 * Serializable throws ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.support.v4.app.Fragment
import java.io.Serializable

object FragmentArguments {

    fun <T : Fragment> withArguments(fragment: T, vararg params: Pair<String, Any?>) =
        fragment.apply { arguments = Bundle().apply { params.forEach { putSerializable(it.first, it.second as Serializable?) } } }

}
