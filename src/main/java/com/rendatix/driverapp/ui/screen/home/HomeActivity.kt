/*
 * Home screen that loads the driver's data through HomeViewModel and renders each emitted
 * HomeState as one of three views: loading, error with retry, or a fragment container. The view
 * model drives navigation through the HomeNavigator methods, which either swap a fragment into the
 * container or leave for another activity. Dagger injects the view model before onCreate runs.
 * This activity is also the injector for its fragments.
 */
package com.rendatix.driverapp.ui.screen.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import apollo.type.TermsAndConditionsContentsEnum

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.os.arePermissionsGranted
import com.rendatix.driver.base.permission.locationPermissions
import com.rendatix.driver.base.ui.AnimationsEnum
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.home.HomeAnalyticsScreenEvents
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment
import com.rendatix.driverapp.ui.screen.permission.LocationPermissionActivity
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.visible

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

/**
 * Each of these getters calls findViewById on every access without caching, so they only work
 * after setContentView in onCreate.
 */
private val HomeActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
private val HomeActivity.loadingLayout get() = findViewById<View>(R.id.loadingLayout)
private val HomeActivity.errorLayout get() = findViewById<View>(R.id.errorLayout)
private val HomeActivity.errorTitleText get() = findViewById<TextView>(R.id.errorTitleText)
private val HomeActivity.errorDescriptionText get() = findViewById<TextView>(R.id.errorDescriptionText)
private val HomeActivity.errorImage get() = findViewById<ImageView>(R.id.errorImage)
private val HomeActivity.retryButton get() = findViewById<ElkeButton>(R.id.retryButton)
private val HomeActivity.fragmentContainer get() = findViewById<View>(R.id.fragmentContainer)

class HomeActivity : BaseActivity(), HomeNavigator, HasAndroidInjector {

  // Supplied by HomeModule, which also sets this activity as the view model's navigator.
  @Inject
  lateinit var viewModel: HomeViewModel

  @Inject
  lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var fireBaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper
  override val analyticsScreenName = HomeAnalyticsScreenEvents.HOME

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so fragments restored by the superclass can already be
    // injected through androidInjector.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_home)
    setSupportActionBar(toolbar)
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)

    // The load starts before the observer is attached; states are still delivered, since LiveData
    // passes its latest value to a new observer.
    viewModel.requestUserData()

    viewModel.stateData.observe(this,
      Observer<HomeState> { homeState -> handleNewState(homeState!!) })
  }

  // Each updater handles one view on its own. For an ErrorState, hasError is true and isLoading is
  // false, so the loading view is hidden, the error view is shown and the fragment container is
  // hidden.
  private fun handleNewState(homeState: HomeState) {
    updateLoading(homeState)
    updateError(homeState)
    updateSuccess(homeState)
  }

  private fun updateLoading(homeState: HomeState) {
    if (homeState.isLoading()) {
      loadingLayout.visible()
    } else {
      loadingLayout.gone()
    }
  }

  private fun updateError(homeState: HomeState) {
    if (!homeState.hasError) {
      errorLayout.gone()
    } else {
      errorLayout.visible()
      // Any state with hasError true must provide non-null errorAssets, or this line throws.
      val errorAssets = homeState.errorAssets!!
      errorTitleText.setText(errorAssets.title)
      errorDescriptionText.setText(errorAssets.description)
      errorImage.setImageResource(errorAssets.bigImage)
      // Retry calls the same load request as onPostCreate, and the new states flow back through
      // the observer.
      retryButton.setOnClickListener { viewModel.requestUserData() }
    }
  }

  private fun updateSuccess(homeState: HomeState) {
    // The container is shown only when the state is neither an error nor loading.
    if (!homeState.hasError && !homeState.isLoading()) {
      fragmentContainer.visible()
    } else {
      fragmentContainer.gone()
    }
  }

  override fun openEmailValidation(email: String) {
    replaceFragment(
      com.rendatix.driver.base.R.id.fragmentContainer,
      DriverStatusEmailNotValidatedFragment.newInstance(email), false, AnimationsEnum.NONE
    )
  }

  override fun openTermsAndConditions(firstName: String) {
    replaceFragment(
      com.rendatix.driver.base.R.id.fragmentContainer,
      TermsAndConditionsFragment.newInstance(TermsAndConditionsContentsEnum.SHORT_, firstName),
      false, AnimationsEnum.NONE
    )
  }

  // Both this method and openCompletedPreSignUp ignore their arguments and open NewHomeActivity,
  // while HomeActivity stays on the back stack.
  override fun openDriverOperationStatus(status: DriverOperationStatus?) {
    startActivity(NewHomeActivity.newIntent(this))
  }
  override fun openCompletedPreSignUp(firstName: String) {
    startActivity(NewHomeActivity.newIntent(this))
  }

  override fun openOldMapActivity() {
    // Without location permissions the user goes to the permission screen rather than the map; in
    // both branches this screen finishes.
    if (!arePermissionsGranted(locationPermissions)) {
      startActivity(LocationPermissionActivity.newIntent(this))
      finish()
    } else {
      startActivity(Intent(this, MainActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so nothing is left
        // beneath it.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      })
      finish()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The terms screen's result reloads user data on any result code.
    if (requestCode == TermsAndConditionsActivity.REQUEST_TERMS_AND_CONDITIONS) {
      viewModel.requestUserData()
    }
  }

  companion object {
    fun newIntent(context: Context) = Intent(context, HomeActivity::class.java)
  }

  // Fragments registered in HomeFragmentProvider get their dependencies through this injector.
  override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector
}
