package com.global.seller.center.middleware.storage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app database, through its content provider: what an account saves, it reads back. */
@RunWith(RobolectricTestRunner.class)
public class DBProviderTest {

    public static class OrderDraft {
        public String orderId;
        public String buyer;
        public int items;
    }

    private static <T> T await(CompletableFuture<T> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void savedRowIsReadBackAndDeleted() throws Exception {
        DBProvider db = new DBProvider(RuntimeEnvironment.getApplication(), "1001");
        OrderDraft draft = new OrderDraft();
        draft.orderId = "A-7";
        draft.buyer = "Lee";
        draft.items = 3;

        CompletableFuture<Integer> inserted = new CompletableFuture<>();
        db.insert(draft, inserted::complete);
        assertEquals(Integer.valueOf(1), await(inserted));

        CompletableFuture<OrderDraft> found = new CompletableFuture<>();
        db.queryFirst(OrderDraft.class, "orderId=?", new String[]{"A-7"}, found::complete);
        OrderDraft read = await(found);
        assertEquals("Lee", read.buyer);
        assertEquals(3, read.items);

        CompletableFuture<Integer> deleted = new CompletableFuture<>();
        db.deleteWhere(OrderDraft.class, "orderId=?", new String[]{"A-7"}, deleted::complete);
        assertEquals(Integer.valueOf(1), await(deleted));
        CompletableFuture<OrderDraft> gone = new CompletableFuture<>();
        db.queryFirst(OrderDraft.class, "orderId=?", new String[]{"A-7"}, gone::complete);
        assertNull(await(gone));
    }

    /** Saves queued faster than the one database thread takes them are all made and all answered. */
    @Test
    public void manySavesQueuedAtOnceAllComplete() throws Exception {
        DBProvider db = new DBProvider(RuntimeEnvironment.getApplication(), "1002");
        CompletableFuture<Void> allQueued = new CompletableFuture<>();
        AtomicInteger answered = new AtomicInteger();
        CompletableFuture<Integer> last = new CompletableFuture<>();
        for (int i = 0; i < 150; i++) {
            OrderDraft draft = new OrderDraft();
            draft.orderId = "B-" + i;
            boolean first = i == 0;
            db.insert(draft, n -> {
                if (first) {
                    allQueued.join();
                }
                if (answered.incrementAndGet() == 150) {
                    last.complete(n);
                }
            });
        }
        allQueued.complete(null);
        assertEquals(Integer.valueOf(1), await(last));
    }
}
