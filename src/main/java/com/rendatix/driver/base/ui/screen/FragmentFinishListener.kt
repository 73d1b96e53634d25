/*
 * Declares a single no-argument callback through which implementers receive a finish notification.
 */
package com.rendatix.driver.base.ui.screen

interface FragmentFinishListener {
    fun onFragmentFinishListener()
}
