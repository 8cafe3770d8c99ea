/*
 * Checks the request layer against the shared test server. With the cache flag set, a request
 * answers only from stored data, which it reports in data with a save time and never in result. A
 * ParallelDataListener runs several requests and joins their rows into one list in the order the
 * tasks were added.
 */
package com.zp.zptvstation.network;

import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.CategoryBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.listener.ParallelDataListener;
import com.zp.zptvstation.request.CategoryListRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestCoreTest {

    @Test
    public void theCacheFlagAnswersFromTheCacheOnly() {
        TestServer.get();
        // With nothing stored yet for category 3, a cache-only request still answers, but with no
        // data, no result and a zero save time.
        Results<CategoryBean> empty = new Results<>();
        new CategoryListRequest().loadCategories(empty, true, 3);
        empty.await();
        assertEquals(0, empty.savedAt);
        assertNull(empty.data);
        assertNull(empty.result);

        Results<CategoryBean> network = new Results<>();
        // A network request for the same category stores its answer for later cache reads.
        new CategoryListRequest().loadCategories(network, false, 3);
        List<CategoryBean> fetched = network.await().result;
        assertTrue(fetched.size() > 0);

        Results<CategoryBean> cached = new Results<>();
        new CategoryListRequest().loadCategories(cached, true, 3);
        cached.await();
        // A cache answer comes in data with its save time while result stays null, so a caller can
        // tell the two apart.
        assertNull(cached.result);
        assertTrue(cached.savedAt > 0);
        assertEquals(fetched.get(0).getTitle(), cached.data.get(0).getTitle());
        assertEquals(fetched.size(), cached.data.size());
    }

    @Test
    public void parallelTasksAreJoinedInTaskOrder() {
        TestServer.get();
        Results<Object> joined = new Results<>();
        ParallelDataListener parallel = new ParallelDataListener(joined);
        // Each task gets the joining listener and the flag passed to start; the tasks ask for ids
        // 2 and then 1.
        parallel.addTask((listener, flag) -> new CategoryListRequest().loadCategories((DataListener) listener, flag, 2));
        parallel.addTask((listener, flag) -> new CategoryListRequest().loadCategories((DataListener) listener, flag, 1));
        parallel.start(false);

        List<Object> all = joined.await().result;
        Results<CategoryBean> videos = new Results<>();
        // The same ids are fetched one by one to learn each list's size and first title.
        new CategoryListRequest().loadCategories(videos, false, 2);
        Results<CategoryBean> news = new Results<>();
        new CategoryListRequest().loadCategories(news, false, 1);
        int v = videos.await().result.size();
        int n = news.await().result.size();
        assertEquals(v + n, all.size());
        assertEquals(videos.result.get(0).getTitle(), ((CategoryBean) all.get(0)).getTitle());
        // The second task's rows start right after the first task's v rows. With 4 and 3 rows, all
        // holds 7; the first task starts at index 0 and the second at index 4.
        assertEquals(news.result.get(0).getTitle(), ((CategoryBean) all.get(v)).getTitle());
    }
}
