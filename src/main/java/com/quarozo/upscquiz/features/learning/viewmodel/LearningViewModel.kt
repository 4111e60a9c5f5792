/*
 * Serves year facts as a paged stream, ten items per page, loaded through YearFactsPagingSource
 * and kept for as long as this ViewModel lives.
 */
package com.quarozo.upscquiz.features.learning.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.android.fertilityvibes.retrofit.RetrofitInstance
import com.quarozo.upscquiz.data.retrofit.ApiService
import com.quarozo.upscquiz.features.home.viewmodel.YearFactsPagingSource
import com.quarozo.upscquiz.features.quiz.data.YearModel
import kotlinx.coroutines.flow.Flow

class LearningViewModel : ViewModel() {
    /**
     * Built once per ViewModel and passed to every paging source the factory creates.
     */
    private val apiService = RetrofitInstance.mRetrofit.create(ApiService::class.java)

    /**
     * The factory builds a new source on each refresh, since Paging cannot reuse an invalidated
     * one; cachedIn lets new collectors reuse loaded pages.
     */
    val yearFacts: Flow<PagingData<YearModel>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { YearFactsPagingSource(apiService) }
    ).flow.cachedIn(viewModelScope)
}
