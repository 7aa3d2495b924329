// Stand-in for okhttp-digest (com.burgstaller.okhttp) on OkHttp 3: the served 2.5 is built for OkHttp 4 and fails on OkHttp 3.14. User name and password.
package com.burgstaller.okhttp.digest;

public class Credentials {
    private final String userName;
    private final String password;

    public Credentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
