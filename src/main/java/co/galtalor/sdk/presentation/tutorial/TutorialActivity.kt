/*
 * Runs a paged tutorial ahead of a capture. onCreate reads the capture intent and the DocType from
 * the launching intent, picks the toolbar title and the page layouts for a ViewPager2, and links a
 * circle indicator to the pager. The continue button steps through the pages and, on the last one,
 * starts the stored capture intent for a result. A RESULT_OK coming back makes this activity
 * finish with RESULT_OK as well.
 */
package co.galtalor.sdk.presentation.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import co.galtalor.circleindicator.CircleIndicator
import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.DocType

class TutorialActivity: GaltalorSdkActivity() {

    private var captureIntent: Intent? = null

    private val galtalorTutorialContinueButton by lazy {
        findViewById<Button>(R.id.galtalor_tutorial_continue_button)
    }

    private val galtalorTutorialIndicator by lazy {
        findViewById<CircleIndicator>(R.id.galtalor_tutorial_indicator)
    }

    private val galtalorTutorialToolbar by lazy {
        findViewById<Toolbar>(R.id.galtalor_tutorial_toolbar)
    }

    private val galtalorTutorialToolbarTitle by lazy {
        findViewById<TextView>(R.id.galtalor_tutorial_toolbar_title)
    }

    private val galtalorTutorialViewPager by lazy {
        findViewById<ViewPager2>(R.id.galtalor_tutorial_view_pager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.galtalor_fragment_tutorial)

        intent.apply {
            // The tutorial needs the capture intent to launch afterwards, so without that extra it
            // logs an error and finishes.
            if (extras == null || !intent.hasExtra(EXTRA_CAPTURE_INTENT)) {
                Log.e(this@TutorialActivity::class.simpleName.toString(), "Capture intent not found.")
                finish()
            } else {
                // A null parcelable falls back to an empty Intent, so captureIntent is non-null
                // whenever this branch runs.
                captureIntent = intent.getParcelableExtra(EXTRA_CAPTURE_INTENT)
                    ?: Intent()
            }
        }

        setSupportActionBar(galtalorTutorialToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The document_type extra must hold a DocType; if it is missing, this non-null cast fails.
        val docType = intent.getSerializableExtra("document_type") as DocType

        setToolbarTitleFromDocType(docType)
        setViewPagerAdapterFromDocType(docType)

        galtalorTutorialIndicator.setViewPager(galtalorTutorialViewPager)
        // A single page, as for RG_BACK, needs no indicator, so the indicator is hidden.
        galtalorTutorialIndicator.visibility =
            if (galtalorTutorialViewPager.adapter?.itemCount == 1) View.GONE else View.VISIBLE

        galtalorTutorialContinueButton.setOnClickListener {
            // With three pages, taps on items 0 and 1 smooth-scroll forward. A tap on item 2 gives
            // 3 >= 3 and starts capture. With no adapter the count defaults to 1, so the first tap
            // starts capture.
            if (galtalorTutorialViewPager.currentItem + 1 >= (galtalorTutorialViewPager.adapter?.itemCount ?: 1)) {
                continueToCapture()
            } else {
                galtalorTutorialViewPager.setCurrentItem(
                    galtalorTutorialViewPager.currentItem + 1, true
                )
            }
        }
    }

    /**
     * Any request code is accepted. Only RESULT_OK closes this screen; any other result leaves the
     * tutorial showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK)
            close()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button; other items are reported as not
        // handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()

            return true
        }

        return false
    }

    private fun setViewPagerAdapterFromDocType(docType: DocType) {
        // Each supported DocType maps to its ordered page layouts. RG_BACK has one page, and any
        // other type leaves the pager without an adapter.
        galtalorTutorialViewPager.adapter = when (docType) {
            DocType.RG_FRONT -> TutorialViewPagerAdapter(
                listOf(
                    R.layout.galtalor_rg_front_tutorial_page1,
                    R.layout.galtalor_rg_front_tutorial_page2,
                    R.layout.galtalor_rg_front_tutorial_page3
                )
            )
            DocType.RG_BACK -> TutorialViewPagerAdapter(
                listOf(
                    R.layout.galtalor_rg_back_tutorial_page1
                )
            )
            DocType.CNH -> TutorialViewPagerAdapter(
                listOf(
                    R.layout.galtalor_cnh_tutorial_page1,
                    R.layout.galtalor_cnh_tutorial_page2,
                    R.layout.galtalor_cnh_tutorial_page3
                )
            )
            DocType.CRLV -> TutorialViewPagerAdapter(
                listOf(
                    R.layout.galtalor_crlv_tutorial_page1,
                    R.layout.galtalor_crlv_tutorial_page2,
                    R.layout.galtalor_crlv_tutorial_page3
                )
            )
            DocType.LIVENESS_FRAME_SERIOUS -> TutorialViewPagerAdapter(
                listOf(
                    R.layout.galtalor_liveness_tutorial_page1,
                    R.layout.galtalor_liveness_tutorial_page2,
                    R.layout.galtalor_liveness_tutorial_page3
                )
            )
            else -> null
        }
    }

    private fun setToolbarTitleFromDocType(docType: DocType) {
        with(galtalorTutorialToolbarTitle) {
            // Only the four document types get a TalkBack content description. The liveness title
            // sets text only, and other types keep the layout's values.
            when (docType) {
                DocType.RG_FRONT -> {
                    contentDescription = getString(R.string.galtalor_talkback_rg_front_tutorial_toolbar_title)
                    text = getString(R.string.galtalor_rg_front_tutorial_toolbar_title)
                }
                DocType.RG_BACK -> {
                    contentDescription = getString(R.string.galtalor_talkback_rg_back_tutorial_toolbar_title)
                    text = getString(R.string.galtalor_rg_back_tutorial_toolbar_title)
                }
                DocType.CNH -> {
                    contentDescription = getString(R.string.galtalor_talkback_cnh_tutorial_toolbar_title)
                    text = getString(R.string.galtalor_cnh_tutorial_toolbar_title)
                }
                DocType.CRLV -> {
                    contentDescription = getString(R.string.galtalor_talkback_crlv_tutorial_toolbar_title)
                    text = getString(R.string.galtalor_crlv_tutorial_toolbar_title)
                }
                DocType.LIVENESS_FRAME_SERIOUS -> {
                    text = getString(R.string.galtalor_liveness_tutorial_toolbar_title)
                }
                else -> {}
            }
        }
    }

    private fun continueToCapture() {
        // Throws UninitializedPropertyAccessException if onCreate did not set captureIntent. The
        // request code comes from the requestCode extra. Android delivers a result to
        // onActivityResult only for codes of 0 or more, so with the default of -1, close() is
        // never reached.
        startActivityForResult(
            captureIntent ?: throw UninitializedPropertyAccessException("captureIntent"),
            intent.getIntExtra("requestCode", -1)
        )
    }

    private fun close() {
        // The result is set before finishing, so the caller of this activity receives RESULT_OK
        // after a successful capture.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_CAPTURE_INTENT = "capture_intent"
    }
}
