package com.rendatix.driver.incident

import com.google.gson.Gson
import com.rendatix.driver.incident.data.IncidentClient
import com.rendatix.driver.incident.data.IncidentRestClientInterface
import com.rendatix.driver.incident.data.IncidentUseCase
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow.DriverIncidentWorkflowConfig
import com.rendatix.driver.incident.data.model.IncidentOrder
import com.rendatix.driver.incident.data.model.rest.CreateIncidentBody
import com.rendatix.driver.incident.ui.IncidentState
import com.rendatix.driver.incident.ui.IncidentViewModel
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneViewModel
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneRequestedCXSuccess
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncidentTest {

    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    private val clients = StandInClients(server, backend.driver("11987654321"))
    private val client = IncidentClient(clients.retrofit.create(IncidentRestClientInterface::class.java), clients.apollo)
    private val useCase = IncidentUseCase(client)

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
        val workflow = DriverIncidentWorkflow(DriverIncidentWorkflow.WorkflowType.WORKFLOW_PHONE_WITH_CX.value,
            DriverIncidentWorkflowConfig("1130030000", "", false))
        val viewModel = IncidentPhoneViewModel(useCase, 77, id.toString(), workflow)

        viewModel.requestCXIntervention()
        val event = viewModel.channelSubscription.awaitLatest { true }
        assertTrue(event.getContentIfNotHandled() is IncidentPhoneRequestedCXSuccess)
        assertTrue(backend.incident(id).interventionRequested)
        assertEquals(Backend.INCIDENT_ACKNOWLEDGED, backend.incident(id).status)
    }
}
