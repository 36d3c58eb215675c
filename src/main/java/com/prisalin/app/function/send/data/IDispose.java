/*
 * Single-method contract that each other interface here extends and redeclares with @Override.
 */
package com.prisalin.app.function.send.data;

public interface IDispose {

    void dispose();

}
