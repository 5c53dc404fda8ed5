/*
 * Supplies the ViewPager2 pages: message, reminder and more-option fragments, plus one extra
 * leading page when the isCustomFragmentAvailable preference is set. That extra page's class name
 * comes from the customFragment preference, and the activity's FragmentFactory builds it.
 * getItemCount and createFragment read the same flag, so with it on every built-in page moves one
 * position right.
 */
package com.velrotec.callmoniter.presentation.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velrotec.callmoniter.presentation.fragments.MessageFragment
import com.velrotec.callmoniter.presentation.fragments.MoreOptionFragment
import com.velrotec.callmoniter.presentation.fragments.ReminderFragment
import com.velrotec.utils.Companion

class TabsPagerAdapter(
    private val fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * 4 pages with the custom page and 3 without; this must match the branches in createFragment.
     */
    override fun getItemCount(): Int = if (Companion.prefs.isCustomFragmentAvailable.get()) 4 else 3

    override fun createFragment(position: Int): Fragment {
        if (Companion.prefs.isCustomFragmentAvailable.get()) {
            return when (position) {
                0 ->  {
                    // The custom fragment class lives in the app, so load it with the app's class loader
                    val fragment = fragmentActivity.supportFragmentManager.fragmentFactory
                        .instantiate(fragmentActivity.classLoader, Companion.prefs.customFragment.get())
                    // Gives the fragment an empty, non-null arguments Bundle.
                    fragment.apply { arguments = Bundle() }
                }
                // With the flag on, position 1 is MessageFragment, which is position 0 when the
                // flag is off.
                1 -> MessageFragment()
                2 -> ReminderFragment()
                3 -> MoreOptionFragment()
                else -> throw IndexOutOfBoundsException("Invalid fragment index")
            }
        } else {
            return when (position) {
                0 -> MessageFragment()
                1 -> ReminderFragment()
                2 -> MoreOptionFragment()
                else -> throw IndexOutOfBoundsException("Invalid fragment index")
            }
        }
    }
}
