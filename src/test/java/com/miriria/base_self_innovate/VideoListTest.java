/*
 * Drives GetVideoPresenter against the server set up by ServerTestBase. It asks for pages of size
 * 2 and checks the page sizes, that the pages do not overlap, and that a page past the end is
 * empty.
 */
package com.miriria.base_self_innovate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miriria.base_self_innovate.model.VideoListResponse;
import com.miriria.base_self_innovate.mvp.getVideo.GetVideoPresenter;
import com.miriria.base_self_innovate.mvp.getVideo.GetVideoView;
import com.wb.wbs.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The video list, through its presenter (no screen of this program shows it). */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest extends ServerTestBase {

    private static List<VideoListResponse> page(int page) throws InterruptedException {
        // The one-slot array lets the anonymous view hand the list back; await polls until it is
        // set, and a failure callback throws instead.
        Object[] answer = new Object[1];
        new GetVideoPresenter(new GetVideoView() {
            public void onBegin() { }
            public void onFinish() { }
            public void onMessageShow(String msg) { }
            public void getVideoSuccess(List<VideoListResponse> list) { answer[0] = list; }
            public void getVideoFailed(String message) { throw new AssertionError(message); }
        }).getVideo(page, 2);
        await(() -> answer[0] != null);
        @SuppressWarnings("unchecked") List<VideoListResponse> list = (List<VideoListResponse>) answer[0];
        return list;
    }

    @Test
    public void videosArePaged() throws Exception {
        List<VideoListResponse> first = page(1);
        List<VideoListResponse> second = page(2);
        // With pages of 2, these sizes mean the server holds three videos: 2, then 1, then none.
        assertEquals(2, first.size());
        assertEquals(1, second.size());
        // The lone video on page two must not repeat any id from page one.
        assertTrue(first.stream().noneMatch(x -> x.getId() == second.get(0).getId()));
        assertTrue(page(3).isEmpty());
    }
}
