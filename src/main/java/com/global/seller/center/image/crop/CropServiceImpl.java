package com.global.seller.center.image.crop;

import android.app.Activity;

import com.global.seller.center.image.api.services.ICropService;

import module.ActivityModule;

/** The image service's crop part, for one activity. */
public class CropServiceImpl extends ActivityModule implements ICropService {

    public CropServiceImpl(Activity activity) {
        super(activity);
    }
}
