package com.global.seller.center.products_v2.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.seller.center.products_v2.viewmodel.QCListViewModel;

/** Builds the QC list's view model for one list type. */
public class QCListViewModelFactory implements ViewModelProvider.Factory {

    public final String listType;

    public QCListViewModelFactory(String listType) {
        this.listType = listType;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new QCListViewModel(listType);
    }
}
