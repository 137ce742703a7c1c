package com.sc.lazada.order.reverse.detail.reject;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The reject photo grid: its last cell adds a photo while there is room for one. */
@RunWith(RobolectricTestRunner.class)
public class OrderRejectPhotoGridAdapterTest {

    @Test
    public void aGridGivenFewerPhotosThanItsMaximumEndsWithTheAddCell() {
        OrderRejectPhotoGridAdapter grid = new OrderRejectPhotoGridAdapter(RuntimeEnvironment.getApplication(), null,
                new ArrayList<>(Arrays.asList("file:///a.jpg")), 3);
        assertEquals(Arrays.asList("file:///a.jpg", OrderRejectPhotoGridAdapter.TAKE_PHOTO_FLAG), grid.dataList);
    }
}
