package com.bralador.milk24agent.comm.model;

import com.google.gson.annotations.Expose;

/**
 * Login credentials; the body of a login request and of its response.
 */
public class UserObject {

    @Expose
    private String login;

    @Expose
    private String password;

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
