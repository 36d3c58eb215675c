/*
 * Ignores params and hands only the context to its private handleScan method.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

public class ScanCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        handleScan(context);
    }

    private void handleScan(Context context) {
    }
}
