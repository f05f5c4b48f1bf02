// Small replacement for the OTP entry view's listener (not served).
package `in`.aabhasjindal.otptextview

interface OTPListener {
    fun onInteractionListener()
    fun onOTPComplete(otp: String)
}
