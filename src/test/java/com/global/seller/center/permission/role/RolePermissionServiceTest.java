package com.global.seller.center.permission.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.global.seller.center.foundation.login.LoginTestReplies;
import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class RolePermissionServiceTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    @Test
    public void aSubAccountIsKeptOutOfTheModulesAndPagesItsRoleLacks() throws Exception {
        replies.reply("mtop.global.seller.permission.module.query",
                "{\"modules\":[{\"moduleCode\":\"finance\",\"disabled\":true,\"tips\":\"Ask the main account\"}]}");
        replies.reply("mtop.global.seller.permission.resource.query",
                "{\"roleName\":\"Packer\",\"unauthorizedResources\":[\"wallet\"]}");
        LoginModule.getInstance().logout();
        Account account = new Account();
        account.userId = "1005";
        account.sid = "sid-1005";
        account.refreshToken = "token-1005";
        ServiceLocator.getInstance().<ILoginService>getService(ILoginService.class)
                .dispatchLoginSuccess("packer@example.com", new AccountInfo(account, "packer@example.com", "PAKISTAN", "English"));
        LoginTestReplies.await(() -> replies.last("mtop.global.seller.permission.resource.query") != null);

        IRolePermissionService permissions = ServiceLocator.getInstance().getService(IRolePermissionService.class);
        assertFalse(permissions.checkModulePermission("finance"));
        assertEquals("Ask the main account", ShadowToast.getTextOfLatestToast());
        assertTrue(permissions.checkModulePermission("orders"));
        assertFalse(permissions.checkNewPermission("wallet"));
        assertTrue(permissions.checkNewPermission("orders"));
        assertEquals("Packer", permissions.getRoleName());
    }
}
