package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.api.PrefsHelper;
import app.data.ApiService;
import app.model.PageResponse;
import app.model.RelatedVideoData;
import app.model.TagItem;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StandInServerTest {

    private static final String KEY = "YOUR_API_TOKEN";

    @BeforeClass
    public static void startServers() throws Exception {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void apiFiltersPagesAndCountsFromTheData() throws Exception {
        ApiService api = PrefsHelper.getApiClient(RuntimeEnvironment.getApplication()).create(ApiService.class);
        List<RelatedVideoData> latest = api.getVideos(KEY, "Latest", 0).execute().body().data;
        assertEquals(10, latest.size());
        assertEquals(124, latest.get(0).videoId);
        assertEquals(4, api.getVideos(KEY, "Latest", 2).execute().body().data.size());
        PageResponse past = api.getVideos(KEY, "Latest", 3).execute().body();
        assertEquals(1, past.status);
        assertEquals(0, past.data.size());
        assertEquals(6, api.getVideosByCategory(KEY, "CAT", 0, 11).execute().body().data.size());
        assertEquals(8, api.getVideosByTag(KEY, "TAG", 0, 4).execute().body().data.size());
        assertEquals(2, api.searchVideos(KEY, "SEARCH", 0, "RAIN").execute().body().data.size());
        assertEquals(0, api.searchVideos(KEY, "SEARCH", 0, "nothing like this").execute().body().status);
        assertEquals(0, api.getVideos("wrong", "Latest", 0).execute().body().status);
        List<TagItem> trending = api.getTrending(KEY).execute().body().tags;
        assertEquals("friendship", trending.get(0).name);
        assertEquals(9, trending.get(0).count);
        assertEquals(49, api.videoAction(KEY, 101, "VideoLike", "plus").execute().body().data.get(0).likeCount);
        assertEquals(49, api.getVideosByCategory(KEY, "CAT", 0, 11).execute().body().data.get(5).likeCount);
    }

    @Test
    public void adServerAnswersPerPackageAndList() throws Exception {
        String base = "http://adserver.example/api/";
        assertEquals("web", post(base + "ads_credentials.php?a=com.lorrinex.vid.hot.status.formoj2021").getJSONArray("body").getJSONObject(0).getString("app_name"));
        assertEquals("100_int", post(base + "ads_credentials.php?a=com.example.fbapp").getJSONArray("body").getJSONObject(0).getString("fbint"));
        assertEquals("0", post(base + "ads_credentials.php?a=com.example.unknown").getString("success"));
        JSONObject banners = post(base + "video_subcategory.php?category=MyBannerNative");
        assertEquals(10, banners.getJSONArray("video").length());
        assertEquals("com.example.web1", post(base + "video_subcategory.php?category=web").getJSONArray("video").getJSONObject(0).getString("vid_url"));
        String icon = banners.getJSONArray("video").getJSONObject(0).getString("subcategory_icon");
        HttpURLConnection image = (HttpURLConnection) new URL("http://assets.example/images/subcategory/" + icon).openConnection();
        assertEquals(200, image.getResponseCode());
        assertTrue(image.getContentLength() > 0);
    }

    @Test
    public void storePageGivesTheStoredVersion() throws Exception {
        Document page = Jsoup.connect("https://play.google.com/store/apps/details?id=com.example.fbapp&hl=en").get();
        assertEquals("2.5", page.select(":containsOwn(Current Version)").last().child(0).text());
        try {
            Jsoup.connect("https://play.google.com/store/apps/details?id=com.example.unknown&hl=en").get();
            throw new AssertionError("unknown app has a page");
        } catch (HttpStatusException e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    private static JSONObject post(String url) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");
        try (InputStream in = con.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "ISO-8859-1"));
        }
    }
}
