// Stand-in for the Facebook SDK's FacebookException (not available here).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
