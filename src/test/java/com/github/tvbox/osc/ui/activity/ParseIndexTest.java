/*
 * Checks how DownloadPageActivity.parseIndex turns an HLS playlist into absolute segment URLs. The
 * helper hands it either the playlist text or null, and keeps only the URL of each M3U8Ts it
 * returns. Inline playlists cover URL resolution and key lines. A local HTTP server covers a
 * master playlist and an address that does not exist.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.LocalHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParseIndexTest {
    /**
     * A null playlist stays null, and the master-playlist case shows that parseIndex then fetches
     * the index from the URL itself.
     */
    private static List<String> urls(String url, String playlist) {
        return DownloadPageActivity.parseIndex(url, playlist == null ? null : new StringBuilder(playlist))
                .stream().map(M3U8Ts::getUrl).collect(Collectors.toList());
    }

    /** Segment lines resolved against the playlist, key lines resetting the list, a master playlist followed. */
    @Test
    public void parseIndexResolvesSegmentsKeysAndMasterPlaylists() throws Exception {
        String index = "http://127.0.0.1:1/v/index.m3u8";
        // Relative "a.ts" resolves against the index's directory /v/. The absolute URL is kept as
        // is. Root-relative "/c.ts" resolves against the host root.
        assertEquals(Arrays.asList("http://127.0.0.1:1/v/a.ts", "http://127.0.0.1:2/b.ts", "http://127.0.0.1:1/c.ts"),
                urls(index, "#EXTM3U\n#EXTINF:4.0,\na.ts\n#EXTINF:3.5,\nhttp://127.0.0.1:2/b.ts\n#EXTINF:4,\n/c.ts\n#EXT-X-ENDLIST\n"));
        String key = "#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\"\n";
        // The first key line keeps what came before it; each later one drops it.
        assertEquals(Arrays.asList("http://127.0.0.1:1/v/a.ts", "http://127.0.0.1:1/v/b.ts"),
                urls(index, "#EXTINF:1,\na.ts\n" + key + "#EXTINF:1,\nb.ts\n"));
        // With two key lines, both a.ts and b.ts come before the second one and are dropped, so
        // only c.ts remains.
        assertEquals(Arrays.asList("http://127.0.0.1:1/v/c.ts"),
                urls(index, "#EXTINF:1,\na.ts\n" + key + "#EXTINF:1,\nb.ts\n" + key + "#EXTINF:1,\nc.ts\n"));

        LocalHttp http = new LocalHttp()
                .serve("/live/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nhd/index.m3u8\n")
                .serve("/live/hd/index.m3u8", "#EXTM3U\n#EXTINF:3,\ns1.ts\n#EXTINF:3,\ns2.ts\n");
        try {
            // The variant hd/index.m3u8 resolves against /live/, and its segments then resolve
            // against /live/hd/.
            assertEquals(Arrays.asList(http.url("/live/hd/s1.ts"), http.url("/live/hd/s2.ts")), urls(http.url("/live/master.m3u8"), null));
            // An index that cannot be fetched yields an empty list rather than an exception.
            assertEquals(Arrays.asList(), urls(http.url("/missing.m3u8"), null));
        } finally {
            // Stopping the server in finally frees it even when an assertion above fails.
            http.stop();
        }
    }
}
