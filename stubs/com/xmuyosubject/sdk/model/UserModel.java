// Stand-in for the XMUYO SDK's signed-in user.
package com.xmuyosubject.sdk.model;

public class UserModel {
    private static UserModel instance;
    private String uid;
    private String token;

    public static UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    public void setUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() { return uid; }
    public String getToken() { return token; }
}
