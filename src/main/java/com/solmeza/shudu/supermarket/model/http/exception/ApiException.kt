/*
 * Carries a server error's code, message and res alongside the exception text.
 */
package com.solmeza.shudu.supermarket.model.http.exception

class ApiException(msgStr: String, val code: Int?, val msg: String?, val res: Int?) : Exception(msgStr)
