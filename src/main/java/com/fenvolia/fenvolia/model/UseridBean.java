/*
 * Holds two strings fixed by the constructor; no getters or setters expose them.
 */
package com.fenvolia.fenvolia.model;

public class UseridBean {

    private String access_key;
    private String client_id;

    public UseridBean(String access_key, String client_id) {
        this.access_key = access_key;
        this.client_id = client_id;
    }
}
