/*
 * Subclasses pass an inflate function for their binding type and call initViewBinding before using
 * binding.
 */
package co.galtalor.sdk.core.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A screen whose views come from a view binding; initViewBinding inflates it and sets it as the
 * content.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : GaltalorSdkActivity() {

    lateinit var binding: VB
        private set

    /**
     * Must run before binding is read, or the lateinit access throws; calling it again inflates
     * and installs a new view tree.
     */
    protected fun initViewBinding() {
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }
}
