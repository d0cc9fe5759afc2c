package com.mirevel.baiguotong.backend;

/** Accounts a test finds already on the back end, as users who signed up earlier. */
public final class SeededAccounts {
    private SeededAccounts() {
    }

    /** An e-mail account with no phone; [passwordHash] as the app sends it (MD5Util.encrypt). */
    public static Account emailAccount(BackendServer server, String email, String passwordHash) {
        synchronized (server) {
            Account a = server.addAccount();
            a.userName = email;
            a.email = email;
            a.nickname = email.substring(0, email.indexOf('@'));
            a.password = passwordHash;
            return a;
        }
    }
}
