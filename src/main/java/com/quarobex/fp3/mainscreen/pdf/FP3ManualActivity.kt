/*
 * Shows the bundled manual PDF from the app's assets in a PDFView with an up button, then pops a
 * restyled toast. onCreate finds the view and starts loading; the viewer then calls back
 * onPageChanged and loadComplete on this activity, which registers itself for both. The title
 * follows the file name with the current page of the total.
 */
package com.quarobex.fp3.mainscreen.pdf

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.shockwave.pdfium.PdfDocument
import com.quarobex.fp3.R

class FP3ManualActivity : Activity(), OnPageChangeListener, OnLoadCompleteListener {
    var pageNumber: Int? = 0
    private var pdfFileName: String? = null
    var pdfView: PDFView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fp3_manual)
        val actionBar = actionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Must be set before displayFromAsset: if it is null, the safe-call chain there skips
        // loading and nothing is shown.
        pdfView = findViewById<View>(R.id.pdfView) as PDFView?
        displayFromAsset(FP3_MANUAL_FILE)
        showGuideAvailableMsg()
    }

    private fun showGuideAvailableMsg() {
        val toast = Toast.makeText(this, this.getText(R.string.guide_available_msg), Toast.LENGTH_LONG)
        // A text toast has no view from Android 11 on (apps targeting API 30+); it then shows as is.
        val toastView = toast.view ?: return toast.show()
        // Restyles the default toast layout by finding its message TextView.
        val text: TextView = toastView.findViewById(android.R.id.message) as TextView
        text.setTextColor(Color.WHITE);
        // Puts the launcher icon left of the message, 16 px from the text.
        text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_launcher, 0, 0, 0);
        text.setGravity(Gravity.CENTER);
        text.compoundDrawablePadding = 16
        toastView.setBackgroundColor(resources.getColor(R.color.fp3_color));
        toast.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home; it acts like back and is
        // consumed by returning true.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun displayFromAsset(assetFileName: String?) {
        // Kept so onPageChanged can show it in the title.
        pdfFileName = assetFileName
        // Opens on the first page with vertical scrolling and this activity as page and load
        // listener; load() only starts the work, and results come through the callbacks.
        pdfView?.fromAsset(assetFileName)?.defaultPage(0)?.enableSwipe(true)?.swipeHorizontal(false)
            ?.onPageChange(this)?.enableAnnotationRendering(true)?.onLoad(this)
            ?.scrollHandle(DefaultScrollHandle(this))?.load()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        pageNumber = page
        // The viewer's page is 0-based, so page 0 of 12 reads "FP3_USER_MANUAL.pdf 1 / 12".
        title = String.format("%s %s / %s", pdfFileName, page + 1, pageCount)
    }

    override fun loadComplete(nbPages: Int) {
        pdfView?.getDocumentMeta()

        val tableOfContents =
            pdfView?.getTableOfContents() // This is a tocTree containing all bookmark in the pdf when loaded

        printBookmarksTree(tableOfContents!!, "-")
    }

    /**
     * Recursion adds one dash per level, so sep is "-" for top bookmarks, "--" for their children,
     * "---" below that.
     */
    fun printBookmarksTree(tree: List<PdfDocument.Bookmark>, sep: String) {
        for (b: PdfDocument.Bookmark in tree) {
            if (b.hasChildren()) printBookmarksTree(b.children, "$sep-")
        }
    }

    companion object {
        const val FP3_MANUAL_FILE = "FP3_USER_MANUAL.pdf"
    }
}
