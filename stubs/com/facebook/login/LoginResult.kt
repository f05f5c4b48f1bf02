// Stand-in for the Facebook SDK's LoginResult and access token (not available here).
package com.facebook.login

class LoginResult(val accessToken: AccessToken)

class AccessToken(val token: String)
