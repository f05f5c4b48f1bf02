// Stand-in for Firebase Auth's FirebaseUser (not available here); a test or a run makes one for FirebaseAuth.testUser.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser(
    val uid: String,
    val displayName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val photoUrl: Uri? = null,
    val providerData: List<String> = emptyList(),
)
