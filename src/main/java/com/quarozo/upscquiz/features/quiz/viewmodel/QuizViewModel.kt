/*
 * Fetches quiz questions on the ViewModel's coroutine scope and hands them to a callback, turning
 * HTTP failures and other exceptions into error strings.
 */
package com.quarozo.upscquiz.features.quiz.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.fertilityvibes.retrofit.RetrofitInstance
import com.quarozo.upscquiz.data.retrofit.ApiService
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.features.quiz.data.YearQuestionModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Callers get exactly one of questions or error non-null on each call, and neither once the
 * ViewModel is cleared.
 */
class QuizViewModel: ViewModel() {

    /**
     * Created once per ViewModel from the shared Retrofit instance.
     */
    private val apiService = RetrofitInstance.mRetrofit.create(ApiService::class.java)

    fun getQuizQuestions(onResult: (questions: List<YearQuestionModel>?, error: String?)->Unit){
        viewModelScope.launch {
            try{
                val response = apiService.getYearFacts(AppSharedPreference.QUESTIONS_SLIDER_COUNT)
                if (response.isSuccessful){
                    // A null body or missing facts list makes the !! below throw, and the generic
                    // catch then reports "Unexpected error".
                    val questions = response.body()?.data?.facts
                    onResult(questions!!,null)
                }else{
                    // Uses the server's error text when there is any, else a fixed message.
                    onResult(null,response.errorBody()?.string()?:"Failed to fetch questions")
                }
            }catch (httpException: HttpException){
                onResult(null, httpException.response()?.errorBody()?.string()?:"HTTP error occurred")
            }catch (e: CancellationException){
                throw e
            }catch (e: Exception){
                onResult(null,"Unexpected error")
            }
        }
    }
}
