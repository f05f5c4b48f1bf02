// Stand-in for Firebase's Kotlin entry point (not available here): receiver of the `auth` extension.
package com.google.firebase.ktx

object Firebase
