package com.rendatix.driver.incident

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.rendatix.driver.base.ui.initializeEmojiCompat
import com.rendatix.driver.incident.data.IncidentClient
import com.rendatix.driver.incident.data.IncidentRestClientInterface
import com.rendatix.driver.incident.data.IncidentUseCase
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow.DriverIncidentWorkflowConfig
import com.rendatix.driver.incident.data.model.IncidentOrder
import com.rendatix.driver.incident.data.model.OrderSummaryInfo
import com.rendatix.driver.incident.data.model.rest.CreateIncidentBody
import com.rendatix.driver.incident.ui.IncidentState
import com.rendatix.driver.incident.ui.IncidentViewModel
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneModule
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment
import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalOpenButton
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.InjectingApp
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApp::class)
class IncidentTest {

    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val clients = StandInClients(server, backend.driver("11987654321"))
    private val client = IncidentClient(clients.retrofit.create(IncidentRestClientInterface::class.java), clients.apollo)
    private val useCase = IncidentUseCase(client)
    private val app = RuntimeEnvironment.getApplication() as InjectingApp

    @After
    fun stop() = server.stop()

    /** Reports a problem on task 5 of order 77, as the order screen does; returns the incident id. */
    private fun report(rootCause: String): Int = runBlocking {
        val body = CreateIncidentBody(5, rootCause, CreateIncidentBody.PositionBody("-23.55", "-46.63"))
        client.createIncident("77", body).await().body()!!.incident.id
    }

    /** The current order as the app keeps it, its task marked with the report. */
    private fun order(reportId: Int): IncidentOrder = Gson().fromJson("""{"id": 77, "is_pro": false,
        "pro_info": {"batch": "", "route": "", "is_wave": false},
        "waypoints": [{"id": 1, "index": 0, "arrived_at": 1600000000, "completed_at": 0, "role": "delivery",
          "instructions": "", "vincinity": "Centro", "city": "São Paulo", "order_id": 77,
          "address_formatted": "Rua A, 1", "tasks": [{"id": 5, "type": "delivery", "status": "pending",
          "report": {"reported": true, "reportId": "$reportId"}}]}]}""", IncidentOrder::class.java)

    private fun <T> ReceiveChannel<T>.awaitLatest(accept: (T) -> Boolean): T {
        var latest: T? = null
        idleUntil {
            latest = tryReceive().getOrNull() ?: latest
            latest?.let(accept) == true
        }
        return latest!!
    }

    @Test
    fun theScreenStateFollowsTheIncidentFromSentToResolved() {
        val id = report("endereco-nao-encontrado")
        val viewModel = IncidentViewModel(useCase, order(id))

        viewModel.requestCheckReportStatus()
        val sent = viewModel.stateSubscription.awaitLatest { it.isSent && viewModel.order.currentDriverIncident != null }
        assertTrue(sent.isAllowed)

        backend.acknowledgeIncident(id)
        viewModel.requestCheckReportStatus()
        val acknowledged = viewModel.stateSubscription.awaitLatest { it.isAcknowledged }
        assertFalse(acknowledged.isAllowed)
        assertEquals("O suporte já está cuidando deste Deu Ruim", acknowledged.deniedReason)

        backend.resolveIncident(id, "O destinatário vai buscar na agência")
        viewModel.requestCheckReportStatus()
        val resolved = viewModel.stateSubscription.awaitLatest { it is IncidentState.ResolvedState }
        assertEquals("O destinatário vai buscar na agência", resolved.response)
    }

    @Test
    fun aMessageReachesSupportAndSelfResolvingClosesTheIncident() {
        val id = report("endereco-nao-encontrado")
        val viewModel = IncidentViewModel(useCase, order(id))

        viewModel.requestAddIncidentMessage("O número da casa não existe")
        idleUntil { backend.incident(id).messages == listOf("O número da casa não existe") }

        viewModel.requestSelfResolve("Problema resolvido pelo próprio entregador.")
        idleUntil { backend.incident(id).status == Backend.INCIDENT_RESOLVED }
        viewModel.requestCheckReportStatus()
        viewModel.stateSubscription.awaitLatest { it is IncidentState.ResolvedState }
    }

    @Test
    fun cannotGoOnInThePhoneWorkflowWithSupportAsksForTheIntervention() {
        val id = report("destinatario-ausente")
        app.initializeEmojiCompat()
        app.inject = { if (it is IncidentPhoneActivity) it.fragmentDispatchingAndroidInjector = phoneInjector(it) }
        val workflow = DriverIncidentWorkflow(DriverIncidentWorkflow.WorkflowType.WORKFLOW_PHONE_WITH_CX.value,
            DriverIncidentWorkflowConfig("1130030000", "", false))
        val screen = Robolectric.buildActivity(IncidentPhoneActivity::class.java, IncidentPhoneActivity.newIntent(
            app, id.toString(), OrderSummaryInfo(77, false, "", "", "Rua A, 1", "Centro", ""), workflow)).setup().get()

        screen.findViewById<SlideToRightHorizontalOpenButton>(R.id.callSlide).listener.onDragEnd()
        val call = shadowOf(screen).nextStartedActivityForResult
        assertEquals("tel:1130030000", call.intent.data.toString())
        shadowOf(screen).receiveResult(call.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<TextView>(R.id.resolutionFailedText).performClick()

        idleUntil { screen.isFinishing }
        assertEquals(901, shadowOf(screen).resultCode)
        assertTrue(backend.incident(id).interventionRequested)
    }

    /** What the app's component gives the phone screen's fragments: IncidentPhoneModule's view model. */
    private fun phoneInjector(screen: IncidentPhoneActivity): DispatchingAndroidInjector<Any> {
        val module = IncidentPhoneModule()
        val viewModel = {
            module.provideViewModel(useCase, module.provideOrderId(screen), module.provideReportId(screen), module.provideWorkflow(screen))
        }
        return DispatchingAndroidInjector_Factory.newInstance(mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            IncidentPhoneDescriptionFragment::class.java to Provider {
                AndroidInjector.Factory<IncidentPhoneDescriptionFragment> { AndroidInjector { it.viewModel = viewModel() } }
            },
            IncidentPhoneResolutionFragment::class.java to Provider {
                AndroidInjector.Factory<IncidentPhoneResolutionFragment> { AndroidInjector { it.viewModel = viewModel() } }
            }), emptyMap())
    }
}
