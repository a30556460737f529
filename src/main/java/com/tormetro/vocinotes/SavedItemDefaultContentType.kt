/*
 * Returns null for every item, so all items share one content type.
 */
package com.tormetro.vocinotes

internal object SavedItemDefaultContentType : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = null
}
