/*
 * Reply holding one AddressTipsBean under data, null when the server omits it.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.function.address.net.AddressTipsBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SendReceiveAddressTipRes {
    private AddressTipsBean data;

    public AddressTipsBean getData() {
        return data;
    }
}
