/*
 * Publishes the entry model obtained from a held LoginOtherEntryModel through LiveData, so
 * observers of getEntryLiveData receive it.
 */
package com.global.seller.center.foundation.login.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.global.seller.center.foundation.login.model.LoginOtherEntryModel;

public class LoginHomeViewModel extends ViewModel {

    public MutableLiveData<LoginOtherEntryModel> entryLiveData = new MutableLiveData<>();
    public LoginOtherEntryModel entryModel = new LoginOtherEntryModel();

    /**
     * Uses setValue, so this must run on the main thread; observers receive whatever getEntryModel
     * returns, including null.
     */
    public void loadEntry() {
        LoginOtherEntryModel model = entryModel.getEntryModel();
        entryLiveData.setValue(model);
    }

    public MutableLiveData<LoginOtherEntryModel> getEntryLiveData() {
        return entryLiveData;
    }
}
