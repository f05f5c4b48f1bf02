// Small replacement for the OTP entry view (not served): an entry field for up to 6 digits that
// reports each change and the complete code.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText

class OtpTextView(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    private var listener: OTPListener? = null

    var otp: String?
        get() = text?.toString()
        set(value) = setText(value)

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
        filters = arrayOf(
            InputFilter { source, start, end, _, _, _ -> source.subSequence(start, end).filter { it.isDigit() } },
            InputFilter.LengthFilter(LENGTH)
        )
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                listener?.onInteractionListener()
                if (s.length == LENGTH) listener?.onOTPComplete(s.toString())
            }
        })
    }

    fun setOtpListener(otpListener: OTPListener) {
        listener = otpListener
    }

    companion object {
        /**
         * The code length is fixed at 6 here, while the real OtpTextView takes its length from a
         * layout attribute.
         */
        private const val LENGTH = 6
    }
}
