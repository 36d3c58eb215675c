/*
 * Ignores params and passes the context to ActivityStartManger.goToNewAddressBookActivity.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//地址簿
public class AddressBookCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        ActivityStartManger.goToNewAddressBookActivity(context);
    }
}
