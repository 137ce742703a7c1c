package com.sc.lazada.me.im.adminaccount;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the shop's accounts a page at a time and saves the chosen admin account. The code names
 * no API for these: the names here are ours (README).
 */
public class AdminAccountPresenter implements IAdminAccountContracts.IPresenter {
    public static final String API_LIST = "mtop.lazada.lsms.im.adminaccount.list";
    public static final String API_SAVE = "mtop.lazada.lsms.im.adminaccount.save";
    public static final int PAGE_SIZE = 20;

    private final IAdminAccountContracts.IView view;
    private int page;
    private boolean hasNext;

    public AdminAccountPresenter(IAdminAccountContracts.IView view) {
        this.view = view;
    }

    @Override
    public void loadAdminAccount() {
        page = 0;
        loadAdminAccountPage();
    }

    @Override
    public void loadAdminAccountPage() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page + 1));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        NetUtil.request(API_LIST, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                AdminAccount adminAccount = data == null ? new AdminAccount() : JSON.parseObject(data.toString(), AdminAccount.class);
                page++;
                hasNext = adminAccount.hasNext;
                view.showAdminAccount(adminAccount, hasNext);
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                hasNext = false;
                view.showAdminAccount(null, false);
            }
        });
    }

    @Override
    public void saveAdminAccount(long chosenAdminAccountId) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", String.valueOf(chosenAdminAccountId));
        NetUtil.request(API_SAVE, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                view.saveAdminAccount(true);
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                view.saveAdminAccount(false);
            }
        });
    }

    @Override
    public boolean HasNext() {
        return hasNext;
    }
}
