/*
 * Groups one marker's map position with its marker view and wave view.
 */
package com.rendatix.elke.widget.mapmarker

import com.google.android.gms.maps.model.LatLng

internal class MapMarkerContainer(
    val markerLatLng: LatLng,
    val mapMarkerView: MapMarkerView,
    val mapMarkerWaveView: MapMarkerWaveView
)
