/*
 * Key function that returns null for any item it is given.
 */
package com.selsavel.store

object AppListNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
