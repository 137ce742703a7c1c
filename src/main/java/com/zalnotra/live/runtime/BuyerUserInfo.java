package com.zalnotra.live.runtime;

import java.util.List;

/**
 * The buyer account the seller watches and chats as, from mtop.lazada.live.seller.login: its
 * session and profile.
 */
public class BuyerUserInfo {
    private LoginSession loginSession;
    private GlobalUserDTO globalUserDTO;

    public LoginSession getLoginSession() {
        return loginSession;
    }

    public void setLoginSession(LoginSession loginSession) {
        this.loginSession = loginSession;
    }

    public GlobalUserDTO getGlobalUserDTO() {
        return globalUserDTO;
    }

    public void setGlobalUserDTO(GlobalUserDTO globalUserDTO) {
        this.globalUserDTO = globalUserDTO;
    }

    /** The buyer's session: its id, user id and cookies (Set-Cookie headers). */
    public static class LoginSession {
        private String sid;
        private String userId;
        private List<String> cookies;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<String> getCookies() {
            return cookies;
        }

        public void setCookies(List<String> cookies) {
            this.cookies = cookies;
        }
    }

    /** The buyer's profile. */
    public static class GlobalUserDTO {
        private String fullName;
        private String email;
        private String avatar;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
}
