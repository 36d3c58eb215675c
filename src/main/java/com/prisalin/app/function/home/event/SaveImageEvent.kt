/*
 * Wraps one SaveImageBean so it can be posted through EventBus.
 */
package com.prisalin.app.function.home.event

import com.prisalin.app.model.SaveImageBean

data class SaveImageEvent(val saveImageBean: SaveImageBean)
