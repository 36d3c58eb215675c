/*
 * Wraps one image string in a RequestBean body.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

public class OCRReq extends RequestBean<OCRReq.Request>
{

    public static class Request
    {
        /**
         * Package-private, so same-package code can read or write it without the accessors.
         */
        String image;

        public String getImage()
        {
            return image;
        }

        public void setImage(String image)
        {
            this.image = image;
        }
    }
}
