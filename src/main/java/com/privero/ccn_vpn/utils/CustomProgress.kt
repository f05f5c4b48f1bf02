/*
 * Keeps one loading dialog at a time. init builds a new dialog with a transparent background for
 * the given context, and show and dismiss act on it.
 */
package com.privero.ccn_vpn.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.privero.ccn_vpn.databinding.PopupCustomLoadingBinding

/** The app-wide loading dialog; init binds it to the current screen's context. */
object CustomProgress {
    /**
     * Null until the first init, so show and dismiss do nothing before then. Each init replaces
     * the dialog that show and dismiss act on.
     */
    private var dialog: Dialog? = null

    fun init(context: Context) {
        dialog = Dialog(context).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(PopupCustomLoadingBinding.inflate(LayoutInflater.from(context)).root)
            // Back presses and outside touches don't close the dialog; only dismiss does.
            setCancelable(false)
        }
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
