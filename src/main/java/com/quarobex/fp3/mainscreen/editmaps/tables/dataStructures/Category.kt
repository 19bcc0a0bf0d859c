/*
 * List entry handing its icon and title to ListItems while holding a Table.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables.dataStructures

import com.quarobex.fp3.adapters.ListItems

class Category(val icon: Int, val title: String, val table: Table) : ListItems(icon, title) {
}
