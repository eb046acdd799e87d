/*
 * Hands JSch the password given at construction; ExecCommandGetReply builds one for each session,
 * with the SSH password.
 */
package com.Privibex.ssh;

import com.jcraft.jsch.UserInfo;

/**
 * Gives JSch the password and accepts the server's key
 */
public class MyUserInfo implements UserInfo {

    private String passwd;

    public MyUserInfo(String passwd) {
        this.passwd = passwd;
    }

    public String getPassword() {
        return passwd;
    }

    public boolean promptPassword(String message) {
        return true;
    }

    public boolean promptYesNo(String message) {
        return true;
    }

    public String getPassphrase() {
        return null;
    }

    /**
     * Returning false declines the passphrase prompt, since only a password is supplied here.
     */
    public boolean promptPassphrase(String message) {
        return false;
    }

    public void showMessage(String message) {
    }
}
