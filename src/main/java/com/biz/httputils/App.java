package com.biz.httputils;

/** Holds what every server call sends: the signed-in token and the push registration id. */
public class App {
    private static final App INSTANCE = new App();

    private String token = "";
    private String registrationID = "";

    public static App getInstance() {
        return INSTANCE;
    }

    public String getTOKEN() {
        return token;
    }

    public void setTOKEN(String token) {
        this.token = token;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
