package com.sc.lazada.me.im.adminaccount;

/** A page of the accounts that can be the chat's admin account. */
public class AdminAccount {
}
