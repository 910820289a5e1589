/*
 * Gson-mapped error body holding a nullable numeric code and a message, read through two getters.
 */
package pl.tellezo.milk24agent.comm.model;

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
