/*
 * Lets ViewModelProvider build AutoClickViewModel with its application and repository, which a
 * no-argument constructor could not supply. Any other requested class throws
 * IllegalArgumentException.
 */
package com.solnero.fastClick.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solnero.fastClick.data.AllConfigsHolder

class AutoClickViewModelFactory(
    private val application: Application,
    private val repository: AllConfigsHolder
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel.
        if (modelClass.isAssignableFrom(AutoClickViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AutoClickViewModel(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
