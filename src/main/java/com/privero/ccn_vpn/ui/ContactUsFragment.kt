/*
 * Runs a contact form screen that prefills name and email from token claims, loads mail subjects
 * into a spinner, validates the form and submits it through the view model. onViewCreated calls
 * handleResponse once per view; it requests the subjects and observes both response streams,
 * veiling or unveiling the loading layout for each Resource state. validation reads the text
 * fields plus the subjectId set by the spinner listener, and submits only when all four checks
 * pass.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.mailSubject.MailSubjectData
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentContactUsBinding
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.deviceId
import com.privero.ccn_vpn.utils.isValidEmail
import com.privero.ccn_vpn.utils.removeError

class ContactUsFragment:Fragment() {

    companion object{
        private const val TAG = "ContactUsFragment"
    }

    private var _binding:FragmentContactUsBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access, which happens in onViewCreated, so requireContext has a
     * context there.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    /**
     * -1 means no subject is chosen; validation accepts only values above -1.
     */
    private var subjectId = -1

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContactUsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener{
            findNavController().popBackStack()
        }
        handleResponse()
        binding.btnSubmit.setOnClickListener{
            validation()
        }
    }

    /**
     * Checks run name, email, subject, message, and stop at the first failure, so only that field
     * gets an error. For example, an empty name with a bad email shows only the name error, and a
     * later field keeps any error it showed before.
     */
    private fun validation(){
        val name = binding.nameEt.text.toString()
        val email = binding.mailEt.text.toString()
        val message = binding.messageEt.text.toString()
        if(name.isNotEmpty()){
            binding.nameLayout.removeError()
                if(email.isValidEmail()){
                    binding.mailLayout.removeError()
                        if(subjectId > -1){
                            binding.subjectLayout.removeError()
                                if(message.isNotEmpty()){
                                    binding.messageLayout.removeError()
                                    // The subject id is sent as a string, for example 3 becomes
                                    // "3".
                                    viewModel.contactUs(name,email,requireContext().deviceId(),subjectId.toString(),message)
                                }else binding.messageLayout.error = "Please input first"
                        }else binding.subjectLayout.error = "Please select subject"
                }else binding.mailLayout.error = "Please input valid email"
        }else binding.nameLayout.error = "Please input first"
    }

    private fun handleResponse(){
        binding.layoutLoading.veil()
        val jwt = Helper.getJwt()
        // The name is filled only when a first_name claim exists; a missing last_name leaves a
        // trailing space, as in "Ann ".
        jwt?.getClaim("first_name")?.asString()?.let{
            val lastName = jwt.getClaim("last_name").asString() ?: ""
            binding.nameEt.setText("$it $lastName")
        }
        // With no token or no email claim, the field is set to an empty string.
        binding.mailEt.setText(jwt?.getClaim("email")?.asString() ?: "")
        viewModel.mailSubjects()
        // Read before observe so the identity check below can tell a replayed value from a new
        // one.
        val replayedMailSubjects = viewModel.mailSubjectsResponse.value
        viewModel.mailSubjectsResponse.observe(viewLifecycleOwner){
            // An update held before this view observed (an earlier view's) is skipped; newer ones
            // are handled, also while the screen is paused.
            if(it !== replayedMailSubjects){
                when(it){
                    is Resource.Error -> binding.layoutLoading.unVeil()
                    is Resource.Loading -> binding.layoutLoading.veil()
                    is Resource.Success -> {
                        binding.layoutLoading.unVeil()
                        it.data?.data?.data?.let{ mailSubjectData ->
                            setSpinner(mailSubjectData)
                        }
                    }
                }
            }
        }
        // Same replay capture for the submit result, so an old success does not pop this screen
        // again.
        val replayedContactUs = viewModel.contactUsResponse.value
        viewModel.contactUsResponse.observe(viewLifecycleOwner){
            if(it !== replayedContactUs){
                when(it){
                    is Resource.Error -> {
                        binding.layoutLoading.unVeil()
                        Helper.showMessage(requireContext(),layoutInflater, it.message, true){}
                    }
                    is Resource.Loading -> binding.layoutLoading.veil()
                    is Resource.Success -> {
                        binding.layoutLoading.unVeil()
                        // Closing the success message navigates back off this screen.
                        Helper.showMessage(requireContext(),layoutInflater, it.data?.message,false,true){
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun setSpinner(mailSubjectData: List<MailSubjectData>){
        val arrayAdapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner,
            R.id.title,mailSubjectData
        )
        binding.subjectSpinner.apply {
            adapter = arrayAdapter
            // position indexes mailSubjectData directly because the adapter shows that same list
            // in order; a subject with a null id resets the choice to -1.
            setOnItemClickListener { _, _, position, _ ->
                subjectId = mailSubjectData[position].id ?: -1
                Log.d(TAG, "onItemSelected:pos: $position data: ${mailSubjectData[position]}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
