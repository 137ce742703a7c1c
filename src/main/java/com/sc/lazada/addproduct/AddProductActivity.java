package com.sc.lazada.addproduct;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.microsoft.clarity.l00.y;
import com.sc.lazada.addproduct.revamppage.ProductListingActivity;

import java.util.ArrayList;

/**
 * A new product started from photos (AddProductEntryActivity): the listing editor in add mode, with
 * the photos of the "image_paths" extra shown (the first one main) and uploaded.
 */
public class AddProductActivity extends ProductListingActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(y.m);
        if (paths != null && !paths.isEmpty()) {
            // As photos picked in the editor: shown, the first one main, each uploaded.
            photoItemView.setImageList(paths);
        }
    }
}
