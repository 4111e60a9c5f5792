/*
 * Loads dashboard data over Retrofit and publishes it as observable state: fetchDashboardData
 * writes into the private MutableStateFlow, and the UI collects the read-only StateFlow. Every
 * failure path writes null, so null means either not loaded yet or the last fetch failed.
 */
package com.quarozo.upscquiz.features.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.fertilityvibes.retrofit.RetrofitInstance
import com.quarozo.upscquiz.data.retrofit.ApiService
import com.quarozo.upscquiz.features.home.data.DashboardData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import retrofit2.HttpException

class HomeViewModel : ViewModel() {
    private val _dashboardData = MutableStateFlow<DashboardData?>(null)
    /**
     * Exposed as StateFlow so only this class can write to it.
     */
    val dashboardData: StateFlow<DashboardData?> = _dashboardData

    /**
     * Built once per ViewModel from the shared Retrofit instance.
     */
    private val apiService: ApiService = RetrofitInstance.mRetrofit.create(ApiService::class.java)

    /**
     * Each call launches a separate coroutine, so with overlapping calls the last one to finish
     * sets the value; viewModelScope cancels pending work when the ViewModel is cleared.
     */
    fun fetchDashboardData() {
        viewModelScope.launch {
            try {
                val response = apiService.getDashboardData()
                // A success with an empty body or no data still stores null.
                if (response.isSuccessful) {
                    // Assign data from the API response to the StateFlow
                    _dashboardData.value = response.body()?.data
                } else {
                    // Handle unsuccessful response
                    _dashboardData.value = null
                }
            } catch (e: HttpException) {
                // Handle HTTP error responses
                _dashboardData.value = null
            } catch (e: Exception) {
                // Handle other exceptions
                _dashboardData.value = null
            }
        }
    }
}
