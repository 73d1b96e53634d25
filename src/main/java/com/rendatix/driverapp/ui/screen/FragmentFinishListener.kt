/*
 * Callback contract with a single method that signals a fragment has finished.
 */
package com.rendatix.driverapp.ui.screen

interface FragmentFinishListener {

    fun onFragmentFinishListener()
}
