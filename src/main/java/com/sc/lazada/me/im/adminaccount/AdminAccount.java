package com.sc.lazada.me.im.adminaccount;

import java.util.List;

/** A page of the accounts that can be the chat's admin account, and the one that is now. */
public class AdminAccount {
    public long adminAccountId;
    public boolean hasNext;
    public List<Account> accounts;

    /** One account of the shop. */
    public static class Account {
        public long id;
        public String name;
    }
}
