package com.privero.ccn_vpn.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privero.ccn_vpn.R

/** Hosts the auth graph (login, sign-up, OTP, password reset) in fragmentContainerAuth. */
class AuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
    }
}
