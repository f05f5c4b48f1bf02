/*
 * Loads the server list one page at a time from Api.serversList for Paging, using 1-based page
 * numbers as keys. The boolean filters are sent as the strings the call expects. Any failure,
 * including a missing response body, comes back as LoadResult.Error, so the paging UI can show an
 * error or retry.
 */
package com.privero.ccn_vpn.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.privero.ccn_vpn.data.model.servers.ServerData
import com.privero.ccn_vpn.data.network.Api

class ServerListPagingSource(
    private val api: Api,
    private val isStreaming: Boolean,
    private val isPaid: Boolean,
    private val vpnType: String,
    private val isGaming: Boolean,
    private val search: String = "",
    private val offset: Int
) : PagingSource<Int, ServerData>() {

    /**
     * Returning null makes each refresh start with a null key, so it begins again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ServerData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ServerData> {
        return try {
            // The first load has no key, so it starts at page 1.
            val pageNumber = params.key ?: 1

            val response =
                api.serversList(
                    if (isStreaming) "1" else "0",
                    if (isPaid) "paid" else "",
                    vpnType,
                    if (isGaming) "is_gaming" else "",
                    offset,
                    pageNumber,
                    search
                )
            // Each !! throws a NullPointerException if the body or a nested data field is missing,
            // and the catch below turns it into an Error result.
            val serversList = response.body()!!.data!!.data!!
            // For example, with lastPage 3: page 1 gives prevKey null and nextKey 2, and page 3
            // gives prevKey 2 and nextKey null.
            LoadResult.Page(
                data = serversList,
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                // With offset 3 no further pages are requested
                nextKey = if (offset == 3) null else
                    if (response.body()!!.data!!.lastPage == pageNumber) null else pageNumber + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
