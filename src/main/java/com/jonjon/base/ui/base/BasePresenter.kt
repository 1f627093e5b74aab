/*
 * Fragment base whose loadRows supplies the rows that SingleTypePageListFragment.reload shows.
 */
package com.jonjon.base.ui.base

import android.support.v4.app.Fragment

abstract class BasePresenter : Fragment() {

    abstract fun loadRows(): List<Any>

}
