/*
 * Write-only holder for id, phone and name. It has setters and no getters, so it is read only in
 * its JSON form.
 */
package com.prisalin.app.function.home.bean;

/**
 * The signed-in user (id, name, phone) as JSON for the online customer service page.
 */
public class OnlineCustomerBean {
    private String id;
    private String phone;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }
}
