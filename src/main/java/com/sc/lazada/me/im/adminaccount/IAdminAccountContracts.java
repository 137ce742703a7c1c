/*
 * Pairs a view and a presenter contract: the presenter loads account pages or saves a chosen id,
 * and the view gets each account with a more-pages flag or gets the save outcome.
 */
package com.sc.lazada.me.im.adminaccount;

public class IAdminAccountContracts {

    public interface IView{
        void showAdminAccount(AdminAccount adminAccount,boolean hasNext);
        void saveAdminAccount(boolean success);
    }

    public interface IPresenter{
        void loadAdminAccount();
        void  saveAdminAccount(long chosenAdminAccountId);
        void loadAdminAccountPage();
        boolean HasNext();
    }
}
