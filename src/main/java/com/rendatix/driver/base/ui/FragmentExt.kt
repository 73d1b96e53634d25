/*
 * Adds a fresh argument Bundle to any fragment and returns it, keeping its type.
 */
package com.rendatix.driver.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

fun <T : Fragment> T.addArguments(block: Bundle.() -> Unit): T =
        this.apply { arguments = Bundle().apply(block) }
