/*
 * Screen opened through the ARouter path "/product/publish". It sets its toolbar as the action bar
 * and inflates product_publish_menu into it. Choosing the submit item only shows a "Submit
 * Clicked" toast.
 */
package com.sc.lazada.addproduct;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/product/publish")
public class ProductPublishActivity extends AppCompatActivity {
    public Toolbar toolbar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_publish);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_publish_menu, menu);
        // Returns the base class's decision on whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_submit) {
            Toast.makeText(this, "Submit Clicked", Toast.LENGTH_LONG).show();
            // Returning true marks the submit item as handled, so the base class does not process
            // it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
