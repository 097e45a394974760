/*
 * Detaches a lifecycle observer from its owner's lifecycle when a Compose disposable effect ends,
 * so it gets no events after the effect leaves composition.
 */
package com.selsavel.store

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverRemover(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.removeObserver(observer)
    }
}
