/*
 * Holds the login session's account key, add-account flag and chosen country and language, and can
 * be passed between Android components as a Parcelable. Country and language sit behind a
 * read-write lock: the getters and saveToStorage take the read lock, and the two setters take the
 * write lock. The AccountInfo constructor and both setters pass the values on through f.b().
 * saveToStorage hands the current pair to LoginEnviroment.switchAccount.
 */
package com.global.seller.center.foundation.login.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.global.seller.center.foundation.login.LoginEnviroment;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.model.CustomCountry;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.microsoft.clarity.wc.f;

import java.util.Objects;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LoginData extends CustomCountry implements Parcelable {

    public final boolean    isAddAccount;
    public final String     loginKey;

    /**
     * Guards mCountryName and mLanguageName only. isAddAccount, loginKey and skipRegister are read
     * and written without it. Each instance gets its own lock, including one rebuilt from a
     * Parcel.
     */
    private final ReadWriteLock mLock = new ReentrantReadWriteLock();
    private String                            mCountryName;
    private String                            mLanguageName;
    public boolean skipRegister = true;

    private static final String USER_INFO = "NEW_USER";

    public LoginData() {
        this((AccountInfo) null);
    }

    /**
     * A non-null account sets isAddAccount to false and takes the key, country and language from
     * that account. Null sets isAddAccount to true, takes the key from LoginModule, and takes the
     * country and language from CountryLanguageHelper.
     */
    public LoginData(AccountInfo loginKey) {
        if (loginKey != null) {
            isAddAccount = false;
            this.loginKey = loginKey.getLoginAccount();
            mCountryName = loginKey.getCountryName();
            mLanguageName = loginKey.getLanguageName();
        } else {
            isAddAccount = true;
            this.loginKey = LoginModule.getInstance().getLoginKey();
            mCountryName = CountryLanguageHelper.getCountryCodeUpperCase();
            mLanguageName = CountryLanguageHelper.getLanguageCode();
        }
        // Runs after either branch. The Parcel constructor below makes no such calls.
        f.b().e(mCountryName);
        f.b().f(mLanguageName);
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: one byte, three strings, then
     * one byte. Changing either side alone shifts every later field.
     */
    public LoginData(Parcel in) {
        isAddAccount = in.readByte() != 0;
        loginKey = in.readString();
        mCountryName = in.readString();
        mLanguageName = in.readString();
        skipRegister = in.readByte() != 0;
    }

    @Override
    public String getUserInfo() {
        return USER_INFO;
    }

    @Override
    public String getCountryName() {
        mLock.readLock().lock();
        try {
            return mCountryName;
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public String getLanguageName() {
        mLock.readLock().lock();
        try {
            return mLanguageName;
        } finally {
            mLock.readLock().unlock();
        }
    }

    public void saveToStorage() {
        mLock.readLock().lock();
        try {
            f.b().a();
            LoginEnviroment.switchAccount(mCountryName, mLanguageName);
        } finally {
            mLock.readLock().unlock();
        }
    }

    public void setCountryName(String countryName) {
        mLock.writeLock().lock();
        try {
            // Objects.equals makes this check null-safe. Only a real change clears the language.
            // Going from "PK" to "BD" sets mLanguageName to "" and passes "" to f.b().f. Setting
            // "PK" again changes nothing and makes no f.b() calls.
            if (!Objects.equals(mCountryName, countryName)) {
                mCountryName = countryName;
                mLanguageName = "";

                f.b().e(mCountryName);
                f.b().f("");
            }
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * Unlike setCountryName, this writes and forwards the value even when it equals the current
     * one.
     */
    public void setLanguageName(String languageName) {
        mLock.writeLock().lock();
        try {
            mLanguageName = languageName;
            f.b().f(mLanguageName);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte)(isAddAccount ? 1 : 0));
        parcel.writeString(loginKey);
        parcel.writeString(mCountryName);
        parcel.writeString(mLanguageName);
        parcel.writeByte((byte)(skipRegister ? 1 : 0));
    }
}
