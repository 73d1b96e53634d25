/*
 * Binds loaded DGDInstructionsContent to the screen's three text views. The base loading view is
 * given a layout provider and the view model.
 */
package com.rendatix.driverapp.ui.screen.dgd

import android.widget.TextView

import com.rendatix.driver.base.ui.customview.LoadingLayout
import com.rendatix.driver.base.ui.screen.arch.loading.LoadingContentView
import com.rendatix.driverapp.R

import javax.inject.Provider

class DGDInstructionsContentView(
    viewGroup: Provider<LoadingLayout>,
    viewModel: DGDInstructionsViewModel
) : LoadingContentView<DGDInstructionsContent>(viewGroup, viewModel) {

    /**
     * The layout is fetched from the provider on every call, and views are looked up by id, so the
     * layout must contain referralTitle, referralDescription and referralCode.
     */
    override fun showData(content: DGDInstructionsContent) {
        viewGroup.get().run {
            val title = findViewById<TextView>(R.id.referralTitle)
            title.text = content.title

            val description = findViewById<TextView>(R.id.referralDescription)
            description.text = content.description

            val code = findViewById<TextView>(R.id.referralCode)
            code.text = content.code
        }
    }
}
