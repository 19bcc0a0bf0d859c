/*
 * List entry that passes its icon and title on to ListItems.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables.dataStructures

import com.quarobex.fp3.adapters.ListItems

class Table(val icon : Int, val title: String) : ListItems(icon, title) {

}
