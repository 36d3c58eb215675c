/*
 * Declares an empty class; it has no fields or methods.
 */
package com.prisalin.app.common.architecture.http.basic.config;

public class HttpCode {

}
