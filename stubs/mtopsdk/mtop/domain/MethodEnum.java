package mtopsdk.mtop.domain;

/** Stand-in for the mtop SDK's HTTP method. */
public enum MethodEnum {
    GET("GET"), POST("POST"), HEAD("HEAD"), PATCH("PATCH");

    private final String method;

    MethodEnum(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
