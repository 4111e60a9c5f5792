/*
 * Declares the Retrofit endpoints for login, Google sign-in, signup, password reset and OTP, plus
 * the year-fact, dashboard, personality quiz and article feeds. Every method is a suspend call
 * that returns a Retrofit Response, so an HTTP error status comes back as a Response to inspect
 * rather than as a thrown exception, and body() is null in that case. The auth paths begin with a
 * slash, so Retrofit resolves them from the host root. The content paths are relative and resolve
 * under the base URL's path.
 */
package com.quarozo.upscquiz.data.retrofit

import com.quarozo.upscquiz.features.auth.data.ForgotPasswordModel
import com.quarozo.upscquiz.features.auth.data.ForgotPasswordResponse
import com.quarozo.upscquiz.features.auth.data.GoogleAuthModel
import com.quarozo.upscquiz.features.auth.data.LoginModel
import com.quarozo.upscquiz.features.auth.data.LoginResponse
import com.quarozo.upscquiz.features.auth.data.SendOTPRequest
import com.quarozo.upscquiz.features.auth.data.SendOTPResponse
import com.quarozo.upscquiz.features.auth.data.SignupModel
import com.quarozo.upscquiz.features.auth.data.SignupResponse
import com.quarozo.upscquiz.features.home.data.ArticlesResponse
import com.quarozo.upscquiz.features.home.data.DashboardResponse
import com.quarozo.upscquiz.features.home.data.GetPersonalityResponse
import com.quarozo.upscquiz.features.home.data.GetYearsResponse
import com.quarozo.upscquiz.features.home.data.GetYearsResponseLearningMode
import com.quarozo.upscquiz.features.home.data.LearningModelResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {


    @POST("/api/v1/auth/login")
    suspend fun login(@Body requestBody: LoginModel): Response<LoginResponse>

    /**
     * Google sign-in is parsed as SignupResponse, the same shape that signup returns.
     */
    @POST("/api/v1/auth/google")
    suspend fun googleAuth(@Body requestBody: GoogleAuthModel): Response<SignupResponse>

    @POST("/api/v1/auth/signup")
    suspend fun signup(@Body requestBody: SignupModel): Response<SignupResponse>

    @POST("/api/v1/auth/forgot-password")
    suspend fun forgotPassword(@Body requestBody: ForgotPasswordModel): Response<ForgotPasswordResponse>

    @POST("/api/v1/auth/otp")
    suspend fun sendOTP(@Body requestBody: SendOTPRequest): Response<SendOTPResponse>

    /**
     * The v2 feed sizes its batch by count, so count 10 sends ?count=10, whereas the v1 feed below
     * pages by page number.
     */
    @GET("api/v2/year-facts")
    suspend fun getYearFacts(@Query("count") count: Int): Response<GetYearsResponse>


    @GET("api/v1/year-facts")
    suspend fun getYearFactsV1(@Query("page") page: Int): Response<GetYearsResponseLearningMode>


    @GET("api/v1/year-dashboard")
    suspend fun getDashboardData(): Response<DashboardResponse>


    @GET("api/v1/guess-personality/random-quiz")
    suspend fun getRandomPersonalityQuestions(): Response<GetPersonalityResponse>


    @GET("api/v1/upsc-short/articles")
    suspend fun getArticlesList(@Query("page") page:Int): Response<ArticlesResponse>


    @GET("api/v1/guess-personality/learning-mode")
    suspend fun getLearningModelQuiz(@Query("page") page:Int): Response<LearningModelResponse>

    /**
     * The category goes out as a query string parameter, which Retrofit URL-encodes.
     */
    @GET("api/v2/guess-personality/random-quiz")
    suspend fun getRandomPersonalityQuestionsV2(@Query("category") category:String): Response<GetPersonalityResponse>

}
