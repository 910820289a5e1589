/*
 * Read-only Gson model of a server error, holding an error code and an error message filled in by
 * deserialization.
 */
package com.bralador.milk24agent.comm.model;

import com.google.gson.annotations.Expose;

public class ErrorObject {

    @Expose
    private Integer errorCode;

    @Expose
    private String errorMessage;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
