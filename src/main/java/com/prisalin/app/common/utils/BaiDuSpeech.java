/*
 * Declares BaiDuSpeech as an empty class with no fields or methods.
 */
package com.prisalin.app.common.utils;

public class BaiDuSpeech {

}
