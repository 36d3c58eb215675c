/*
 * Declares an empty singleton object with no members.
 */
package com.prisalin.app.util

object VerifyUtil {




}
