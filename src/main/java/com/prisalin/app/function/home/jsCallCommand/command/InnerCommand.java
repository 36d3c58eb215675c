/*
 * Handler contract: process receives the calling context and the raw parameter string.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

public interface InnerCommand {
    void process(Context context, String params);
}
