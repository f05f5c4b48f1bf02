/*
 * Uploads a file to repository.uploadMedia as a two-part multipart request, holding the file and a
 * watermark field. Loading, then Success or Error, is published through uploadMediaResponse.
 */
package com.privero.ccn_vpn.data.viewModel

import android.util.Log
import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal suspend fun ExploreViewModel.performUploadMedia(file: File) {
    try {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is always named image.jpeg, whatever the file's real name. Its body is typed
        // multipart/form-data, not an image type.
        val filePart = MultipartBody.Part.createFormData("file", "image.jpeg", requestFile)
        // The watermark is sent as the plain text value 0, with no filename.
        val watermarkPart = MultipartBody.Part.createFormData("watermark", "0")
        uploadMediaResponse.value = Resource.Loading()
        val response = repository.uploadMedia(filePart, watermarkPart)
        uploadMediaResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        uploadMediaResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        uploadMediaResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        // Only unexpected exceptions are logged. Neither this branch nor the no-internet branch
        // carries errorData.
        Log.e("TAG", "uploadMedia: ", e)
        uploadMediaResponse.value = Resource.Error(e.message)
    }
}
