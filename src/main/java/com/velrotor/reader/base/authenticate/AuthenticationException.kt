/*
 * Exception whose reason defaults to its message unless given separately.
 */
package com.velrotor.reader.base.authenticate

class AuthenticationException(message: String?, val reason: String? = message) : Exception(message)
