/*
 * Maps a list index to its content type by applying contentType to items[index].
 */
package com.selsavel.store

class AppListContentTypeForIndex(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
