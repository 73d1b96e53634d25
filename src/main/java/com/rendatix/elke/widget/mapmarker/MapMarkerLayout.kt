/*
 * Places marker and wave child views over a GoogleMap, keyed by an arbitrary tag, and keeps them
 * pinned to their LatLng positions. On every layout pass each stored LatLng is projected to screen
 * pixels with the map's current projection, and the two views of that entry are positioned around
 * that point. linkGoogleMap must run before the first layout, because onLayout reads the lateinit
 * map and would throw otherwise. Once linked, every camera move requests a new layout, so the
 * markers follow panning and zooming.
 */
package com.rendatix.elke.widget.mapmarker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.rendatix.elke.widget.extension.forEachChild

class MapMarkerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private lateinit var map: GoogleMap
    /**
     * One container per tag. Re-adding a tag replaces its entry rather than adding a second one.
     */
    private val mapMarkers = mutableMapOf<Any, MapMarkerContainer>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first so that onLayout can read their measuredWidth and
        // measuredHeight.
        forEachChild { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mapMarkers
                .forEach {
                    val screenPoint = map.projection.toScreenLocation(it.value.markerLatLng)

                    with(it.value.mapMarkerView) {
                        // The marker is anchored at its bottom centre. For example, a 40x60 view
                        // at point (200,300) gets left 180, top 240 and bottom 300.
                        val left = screenPoint.x - measuredWidth / 2
                        val top = screenPoint.y - measuredHeight
                        layout(left, top, left + measuredWidth, top + measuredHeight)
                    }

                    with(it.value.mapMarkerWaveView) {
                        val left = screenPoint.x - measuredWidth / 2
                        // The wave is centred on the point. For example, a 100x100 wave at
                        // (200,300) spans 150..250 horizontally and 250..350 vertically.
                        val top = screenPoint.y - measuredHeight / 2
                        layout(left, top, left + measuredWidth, top + measuredHeight)
                    }
                }
    }

    fun linkGoogleMap(map: GoogleMap) {
        this.map = map.also {
            it.setOnCameraMoveListener { this.requestLayout() }
        }
    }

    fun addMapMarker(
            tag: Any,
            latLng: LatLng,
            vMarker: MapMarkerView,
            vMarkerWave: MapMarkerWaveView
    ) {
        // Sets the view's own tag to the same key used in mapMarkers.
        vMarker.tag = tag

        if (mapMarkers.containsKey(tag)) {
            val markerToReplace = mapMarkers[tag]!!

            // The old marker and wave views are removed before the container entry is
            // overwritten.
            removeView(markerToReplace.mapMarkerView)
            markerToReplace.mapMarkerWaveView.cancelWave()
            removeView(markerToReplace.mapMarkerWaveView)
        }

        mapMarkers[tag] = MapMarkerContainer(latLng, vMarker, vMarkerWave)

        addMarkerView(tag)
    }

    fun startMarkerProgress(tag: Any) {
        // The !! throws for a tag that was never added. The same holds in the three methods below.
        val container = mapMarkers[tag]!!
        container.mapMarkerView.startProgress()
    }

    fun startMarkerWave(tag: Any) {
        val container = mapMarkers[tag]!!
        container.mapMarkerWaveView.startWave()
    }

    fun cancelMarkerProgress(tag: Any) {
        val container = mapMarkers[tag]!!
        container.mapMarkerView.cancelProgress()
    }

    fun cancelMarkerWave(tag: Any) {
        val container = mapMarkers[tag]!!
        container.mapMarkerWaveView.cancelWave()
    }

    private fun addMarkerView(tag: Any) = mapMarkers[tag]!!.apply {
        // The wave is added first so that the marker, drawn later, sits on top of it.
        addView(mapMarkerWaveView)
        addView(mapMarkerView)
    }
}
