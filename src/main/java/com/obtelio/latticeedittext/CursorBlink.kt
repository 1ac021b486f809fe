/*
 * Toggles a LatticeEditText's cursor every 500 ms while shouldBlink() holds, holding the view
 * weakly and stopping for good after cancel().
 */
package com.obtelio.latticeedittext

import java.lang.ref.WeakReference

class CursorBlink(view: LatticeEditText) : Runnable {

    private val weakView = WeakReference(view)
    private var cancelled = false

    override fun run() {
        if (cancelled) return
        weakView.get()?.run {
            // Clears pending posts of this runnable first, so at most one stays queued after
            // reposting.
            removeCallbacks(this@CursorBlink)
            if (shouldBlink()) {
                drawBlinkCursor()
                // Reschedule the next cursor toggle after 500 ms
                postDelayed(this@CursorBlink, 500L)
            }
        }
    }

    fun cancel() {
        if (!cancelled) {
            weakView.get()?.removeCallbacks(this)
            cancelled = true
        }
    }
}
