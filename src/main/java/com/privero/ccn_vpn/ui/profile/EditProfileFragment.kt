/*
 * Lets the user edit first name, last name, phone and profile photo, with the fields prefilled
 * from JWT claims. Tapping the photo asks for media-read permission, then opens an image picker;
 * the chosen file is compressed off the main thread and uploaded through ExploreViewModel. A
 * successful upload stores a link that validation() later sends under "avatars" with the name
 * fields. The profile-update reply either shows server field errors or, on success, hands its data
 * to MySharePreference.saveToken and pops back. Both observers are tied to viewLifecycleOwner, and
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.privero.ccn_vpn.ui.profile

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentEditProfileBinding
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.errorMessage
import com.privero.ccn_vpn.utils.toast
import com.privero.progamervpn.utils.RealFilePathFromUri
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileFragment : Fragment() {

    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Stays null until an upload succeeds; validation() sends "avatars" only when it holds a
     * value.
     */
    private var imageLink:String?=null

    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that outlive the
     * view must not touch it.
     */
    private val binding get()=_binding!!
    /**
     * The factory needs requireContext(), so this lazy value must first be read once the fragment
     * is attached; handleResponse() in onViewCreated is its first use.
     */
    private val viewModel by viewModels<ExploreViewModel>{
        ViewModelFactory(
            ExploreRepository(
                requireContext()
            ))
    }

    /**
     * Result contracts must be registered before the fragment is started, which is why both
     * launchers are created as field initializers.
     */
    private val imageContract = registerForActivityResult(ActivityResultContracts.GetContent()){ uri->
        if (uri!=null){
            try {

                // If no path can be resolved, the !! on the next line throws; the outer catch
                // turns that into the "Failed to select Image" toast.
                val realPath = RealFilePathFromUri.getRealPathFromURI(requireContext(), uri)
                var file = File(realPath!!)
                // Compression does disk work, so it runs on IO in the view's scope and is
                // cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        file =  Compressor.compress(requireContext(), file) {
                            quality(80)
                            // 2_097_152 is 2 × 1024 × 1024 bytes.
                            size(2_097_152) // 2 MB
                        }

                        // Called from the IO coroutine; the result reaches the UI only through
                        // uploadMediaResponse, which is observed in handleResponse().
                        viewModel.uploadMedia(file)

                        // Integer division truncates, so a 1,536,500-byte file logs as 1500 kb.
                        Log.d(
                            TAG,
                            "Image: Size: ${file.length() / 1024} kb"
                        )

                    }catch (e:IOException){
                        Log.d(TAG, "Error: ${e.message}")
                        // A toast must be shown on the main thread, so this switches back before
                        // calling it.
                        withContext(Dispatchers.Main){
                            toast(requireContext(), "${e.message} , Please Select From Photo or Folder")
                        }
                    }
                }
            }catch (e:Exception){
                Log.d(TAG, "error image: ${e.message}")
                toast(requireContext(),"Failed to select Image")
            }
        }
    }


    /**
     * Runs once the user answers the prompt; a grant opens the picker filtered to image MIME
     * types.
     */
    private val permissionContract = registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted ->
        if (isGranted)
            imageContract.launch("image/*")
        else
            toast(requireContext(), "please give permission for change profile photo")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentEditProfileBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.profileImage.setOnClickListener {
            // API 33 and later use the per-media READ_MEDIA_IMAGES permission; older releases fall
            // back to READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                permissionContract.launch(Manifest.permission.READ_MEDIA_IMAGES)
            else
                permissionContract.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        setPreviewsData()
        handleResponse()

        binding.btnUpdate.setOnClickListener {
            validation()
        }
    }

    /**
     * The first name is checked before the last name, so at most one of the two errors is set per
     * tap. Phone is optional and left out of the JSON when it is empty.
     */
    private fun validation() {
        val firstName = binding.firstNameEt.text.toString()
        val lastName = binding.lastnameEt.text.toString()
        val phone = binding.phoneEt.text.toString()

        val jsonObject = JsonObject()

        if (firstName.isNotEmpty()){
            if (lastName.isNotEmpty()){

                // add in json
                jsonObject.addProperty("first_name", firstName)
                jsonObject.addProperty("last_name", lastName)
                if (phone.isNotEmpty())
                    jsonObject.addProperty("phone", phone)

                // The single link is wrapped in a one-element JSON array.
                imageLink?.let {
                    val array = JsonArray()
                    array.add(it)
                    jsonObject.add("avatars",array)
                }

                // send to server
                viewModel.profileUpdate(jsonObject)
            }else
                binding.lastNameLayout.error = "Please Give Valid Name"
        }else
            binding.firstNameLayout.error = "Please Give Valid Name"

    }

    private fun handleResponse() {

        // An answer already held when this view observes was handled by an earlier view; a new
        // one is handled even if it arrives while the screen is paused.
        val replayed = viewModel.uploadMediaResponse.value
        viewModel.uploadMediaResponse.observe(viewLifecycleOwner){resource ->
            if (resource !== replayed){
                when(resource){
                    is Resource.Error ->{
                        CustomProgress.dismiss()
                        resource.message?.let {
                            toast(requireContext(), it)
                        }
                    }
                    is Resource.Loading ->{
                        // Loading shows the progress dialog, and both Error and Success dismiss
                        // it, so every upload should end in one of those two states.
                        CustomProgress.show()
                    }
                    is Resource.Success ->{
                        CustomProgress.dismiss()

                        resource.data?.let {response ->
                            response.data?.let {
                                // The returned path is appended to the host with no separator, so
                                // it must carry its own leading slash.
                                imageLink = "https://media-host.example$it"
                                binding.profileImage.load(imageLink){
                                    placeholder(R.drawable.profile_placeholder)
                                    error(R.drawable.profile_placeholder)
                                }
                            }

                            toast(requireContext(), response.message)
                        }
                    }
                }
            }
        }


        // No replay guard here, unlike the upload observer: whatever value the LiveData holds is
        // handled as soon as the view observes.
        viewModel.profileUpdateResponse.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    resource.message?.let {
                        toast(
                            requireContext(),
                            it
                        )
                        Log.d(TAG, "handleResponse: $it")
                    }

                    // Server validation errors are mapped by field key. Name errors go to their
                    // input layouts, and avatar errors appear only as a toast because the photo
                    // has no error slot.
                    resource.error?.let { error ->
                        error.errorMessage("first_name")?.let {
                            binding.firstNameLayout.error = it
                        }
                        error.errorMessage("last_name")?.let {
                            binding.lastNameLayout.error = it
                        }
                        error.errorMessage("avatars")?.let {
                            toast(requireContext(), it)
                        }
                    }

                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    resource.data?.let {
                        toast(requireContext(), it.message ?: "")
                        // The response data is saved before popBackStack() so that it is stored
                        // before the screen leaves.
                        MySharePreference.saveToken(it.data)
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }


    private fun setPreviewsData() {
        // If no JWT is returned nothing is prefilled, and each missing claim leaves only its own
        // field empty.
        val jwt = Helper.getJwt()
        jwt?.getClaim("first_name")?.asString()?.let {
            binding.firstNameEt.setText(it)
        }
        jwt?.getClaim("last_name")?.asString()?.let {
            binding.lastnameEt.setText(it)
        }
        jwt?.getClaim("phone")?.asString()?.let {
            binding.phoneEt.setText(it)
        }
        // The avatars claim is loaded as given, whereas upload results get the host prefix added
        // above.
        jwt?.getClaim("avatars")?.asString()?.let {
            binding.profileImage.load(it){
                placeholder(R.drawable.profile_placeholder)
                error(R.drawable.profile_placeholder)
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the destroyed view while the fragment may still live on
        // the back stack.
        _binding = null
    }

    companion object{
        private const val TAG = "EditProfileFragment"
    }

}
