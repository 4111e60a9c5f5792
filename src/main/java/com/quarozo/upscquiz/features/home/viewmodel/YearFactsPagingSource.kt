/*
 * Supplies Paging with pages of year facts fetched through ApiService, keyed by page number.
 */
package com.quarozo.upscquiz.features.home.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quarozo.upscquiz.data.retrofit.ApiService
import com.quarozo.upscquiz.features.quiz.data.YearModel
import retrofit2.HttpException

/**
 * Pages through the year facts from page 1. An empty page ends the list, and a failed call is
 * reported as a load error.
 */
class YearFactsPagingSource(private val apiService: ApiService) : PagingSource<Int, YearModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, YearModel> {
        // A null key, as on the first load, starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = apiService.getYearFactsV1(page)
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            // A missing body yields an empty list, so it ends paging just as a genuinely empty
            // page does.
            val facts = response.body()?.data?.facts.orEmpty()
            LoadResult.Page(
                data = facts,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (facts.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Reloads the page that holds the anchor, taking its prevKey plus one: with prevKey 2 the
     * refresh loads page 3. Page 1 has no prevKey and yields null, which load turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, YearModel>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
