package com.selravel.smartjilin.widget.timereporter;

/**
 * 使用时长上报的响应：{"code":"1000","message":"..","data":1,"rand":60}.
 * rand is the server's next report interval in seconds; TimeReporter checks its range.
 */
public class ReportResponse {
    private String code;
    private String message;
    private int data;
    private int rand;

    /**
     * Succeeds only when code is exactly "1000".
     */
    public boolean isSuccess() {
        return "1000".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getRand() {
        return rand;
    }

    public void setRand(int rand) {
        this.rand = rand;
    }
}
