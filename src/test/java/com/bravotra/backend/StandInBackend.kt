package com.bravotra.backend

import org.junit.rules.ExternalResource

/** The backend stand-in for one test class: started on a free port, the app pointed at it, stopped after. */
class StandInBackend : ExternalResource() {
    lateinit var stub: BackendStub

    override fun before() {
        stub = BackendStub.start(0)
        System.setProperty("fastclick.backend.url", stub.baseUrl())
    }

    override fun after() {
        stub.stop()
        System.clearProperty("fastclick.backend.url")
    }
}
