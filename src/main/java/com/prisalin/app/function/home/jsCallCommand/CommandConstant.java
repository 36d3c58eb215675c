/*
 * Declares an interface with no members in the command package.
 */
package com.prisalin.app.function.home.jsCallCommand;

public interface CommandConstant {
}
