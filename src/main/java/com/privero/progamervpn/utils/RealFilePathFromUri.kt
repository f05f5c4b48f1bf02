package com.privero.progamervpn.utils

import android.content.Context
import android.net.Uri
import java.io.File

object RealFilePathFromUri {
    /** Copies the content behind uri to a file in the cache dir and gives its path. */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return null
        return file.absolutePath
    }
}
