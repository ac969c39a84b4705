/*
 * Writes one config back through the view model's repository DAO when invokeSuspend runs.
 */
package com.solnero.fastClick.ui

import com.solnero.fastClick.data.AutoClickConfig

class SaveConfigCoroutine(
    private val model: AutoClickViewModel,
    private val config: AutoClickConfig
) {
    suspend fun invokeSuspend() {
        model.repository.dao.updateConfig(config)
    }
}
