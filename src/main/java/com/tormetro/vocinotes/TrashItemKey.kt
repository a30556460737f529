/*
 * Keys each index by the file at that position, so keys track files rather than positions.
 */
package com.tormetro.vocinotes

import java.io.File

internal class TrashItemKey(
  private val key: (File) -> Any,
  private val items: List<File>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
