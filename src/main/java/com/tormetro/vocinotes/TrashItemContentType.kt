/*
 * Turns a per-file content-type function into an index-based one by reading items[index].
 */
package com.tormetro.vocinotes

import java.io.File

internal class TrashItemContentType(
  private val contentType: (File) -> Any?,
  private val items: List<File>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
