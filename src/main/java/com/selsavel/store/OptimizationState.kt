/*
 * Models an optimization run as idle, running, or succeeded with freed space and a count of killed
 * apps.
 */
package com.selsavel.store

sealed class OptimizationState {
    object Idle : OptimizationState()
    object Running : OptimizationState()
    data class Success(val freedSpace: Long, val killedApps: Int) : OptimizationState()
}
