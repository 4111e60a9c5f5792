// Stand-in for Google Play services' ApiException, which no registry here serves: a failed call
// with its status code (12501 is a sign-in the person cancelled).
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("$statusCode: ")
