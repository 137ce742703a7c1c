package com.global.seller.center.permission.role.model;

/** Whether a module is open to the account, and the tip shown when it is not. */
public class ModuleAccessEntity {
    public static class ModuleAccess {
        private final boolean disabled;
        private final String tips;

        public ModuleAccess(boolean disabled, String tips) {
            this.disabled = disabled;
            this.tips = tips;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public String getTips() {
            return tips;
        }
    }
}
