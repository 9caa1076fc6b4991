package com.dorronor.shbbiz.model;

/** The addresses of the agreement pages, as the server's protocol call answers them. */
public class ProtocolModel {
    private String protocol;
    private String privacy_protocol;
    private String privacy_policy;

    public String getProtocol() {
        return protocol;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }
}
