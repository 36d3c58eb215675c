/*
 * Constant interface that declares no members.
 */
package com.prisalin.app.function.home;

public interface PlaceCodeConstant {
}
