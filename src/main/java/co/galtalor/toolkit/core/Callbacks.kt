/*
 * Declares the hooks a host implements to take over launching each screen, plus the listener an
 * upload reports through.
 */
package co.galtalor.toolkit.core

import android.app.Activity
import co.galtalor.sdk.domain.entities.GaltalorDocument
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.toolkit.InputType
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow

/**
 * Host callbacks of the *WithCallback calls: each receives what the SDK would have launched, so the
 * host decides how to start it.
 */
interface Callback {
    fun call(activity: Activity, flow: Flow, step: GaltalorDocumentStep, behaviorItems: BehaviorItems?)
}

interface DigitalDocumentCallback {
    /**
     * docOptions and inputTypeOptions are untyped lists, so the implementer must know their
     * element types.
     */
    fun call(
        activity: Activity,
        flow: Flow,
        step: GaltalorDocumentStep,
        behaviorItems: BehaviorItems?,
        docOptions: List<*>,
        callType: CallType,
        inputTypeOptions: List<*>,
        showWelcome: Boolean
    )
}

interface DocumentCallback {
    fun call(activity: Activity, document: GaltalorDocument)
}

interface LivenessCallback {
    fun call(activity: Activity)
}

interface RequestDocumentCallback {
    fun call(activity: Activity, docType: DocType, inputType: InputType, showTutorial: Boolean)
}

/**
 * Result of an upload: the server's token on success, a message on failure, progress from 0 to 1.
 */
interface RequestResponse {
    /**
     * SendActivity treats message as the token and finishes, while onFailure leaves its screen
     * open for a retry.
     */
    fun onSuccess(message: String)
    /**
     * SendActivity multiplies this by 100 for its progress bar, so 0.5 shows as 50.
     */
    fun onProgress(progress: Float)
    fun onFailure(message: String)
}
