/*
 * Supplies the progress value fixed at construction, which may be null.
 */
package com.selsavel.store

internal class StoreAppItemProgress(private val progress: Float?) : () -> Float? {
    override fun invoke(): Float? = progress
}
