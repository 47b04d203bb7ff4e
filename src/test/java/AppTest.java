/*
 * Robolectric tests that drive the whole app against a local HTTP API server and read screens back
 * as lists of visible texts. setUp points Constants.API_URL at that server and runs AsyncTask work
 * inline, and idle then drains posted main-looper work, so loads finish before assertions. Tests
 * share static state: the server, the Constants flags, and the static viewPager field of the most
 * recently created tab holder.
 */
import android.app.*;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;
import com.dorvaza.fragments.*;
import com.dorvaza.hdwallpaper.*;
import com.dorvaza.utils.*;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.like.LikeButton;
import com.sun.net.httpserver.HttpServer;
import imdrawing.korean.idols.wallpaper.R;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import static android.R.id.content;
import static com.dorvaza.fragments.MainViewPagerHolder.viewPager;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Started by the first setUp and reused by later tests.
     */
    static HttpServer server;
    /**
     * Expected server data in display order; POPULAR holds the same titles as LATEST in popular
     * order, and both are spliced into expected text lists with list().
     */
    static final List<String> CATEGORIES = asList("Nature", "City", "Sunset"),
            LATEST = asList("Bridge", "Gold", "River", "Dusk", "Skyline", "Forest"),
            POPULAR = asList("River", "Skyline", "Gold", "Forest", "Dusk", "Bridge");

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        // The server is started with port 0, so its actual port is read back here.
        Constants.API_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Background work of every AsyncTask runs on the calling thread; results posted to the
        // main looper still need idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers Picasso's content provider so Picasso.get() has a context to initialise from.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    static MainActivity start() {
        // setup drives the activity through create, start and resume before idling.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs main-looper work due within the next 100 ms; tests that wait for longer delays idle
        // for longer themselves.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Collects, depth first, the text of visible views, a TextView's text or otherwise the content
     * description, so thumbnails appear as their titles; a hidden view hides its whole subtree.
     */
    static List<Object> texts(View view) {
        List<Object> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            if (text != null) {
                texts.add(text.toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<Object> texts(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    /**
     * Flattens one level: List arguments are spliced in, others added as they are, so
     * list("Latest", LATEST) is "Latest" followed by the six titles.
     */
    static List<Object> list(Object... parts) {
        List<Object> list = new ArrayList<>();
        for (Object part : parts) {
            list.addAll(part instanceof List ? (List<?>) part : asList(part));
        }
        return list;
    }

    static View item(View recycler, int index) {
        // Goes two single-child levels below the given view and takes the index-th child there, so
        // it depends on that nesting in the screen under test.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) recycler).getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    static View latest(Activity a, int index) {
        return item(a.findViewById(R.id.rv_home_latest), index);
    }

    static View tab(int position) {
        // Casts the adapter's result for this position to a Fragment and returns that fragment's
        // view, which is null until the fragment has created it.
        return ((Fragment) viewPager.getAdapter().a(viewPager, position)).getView();
    }

    static Activity open(Activity a, View view) {
        // Robolectric only records the started intent, so the details activity is built by hand
        // from it; getNextStartedActivity also consumes that intent.
        view.performClick();
        return Robolectric.buildActivity(WallPaperDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /**
     * A down and an up at the same point 10 ms apart, which RecyclerTouchListener's detector
     * counts as a single tap; idling then lets the work it starts finish.
     */
    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * With the network up the progress view is hidden, the infinitViewPager adapter gives 3, and
     * the home column reads the featured title, the ad, then each section heading followed by its
     * titles.
     */
    @Test
    public void homeOnline() {
        MainActivity a = start();
        assertEquals(View.GONE, a.findViewById(R.id.pb_home).getVisibility());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.infinitViewPager)).getAdapter().b());
        assertEquals(list("Forest", "Ad", "Latest", LATEST, "Popular", POPULAR, "Categories", CATEGORIES), texts(a, R.id.ll_main_home));
    }

    /**
     * Views latest items 3 and 1, Dusk then Gold, online, then removes the active network and
     * starts again; the home then adds a Recently viewed section reading Gold, Dusk, latest view
     * first, while the other sections still show their content.
     */
    @Test
    public void homeOffline() {
        MainActivity a = start();
        open(a, latest(a, 3));
        open(a, latest(a, 1));
        shadowOf((android.net.ConnectivityManager) a.getSystemService("connectivity")).setActiveNetworkInfo(null);
        a = start();
        assertEquals(3, ((ViewPager) a.findViewById(R.id.infinitViewPager)).getAdapter().b());
        assertEquals(list("Forest", "Ad", "Recently viewed", "Gold", "Dusk", "Latest", LATEST, "Popular", POPULAR, "Categories", CATEGORIES),
                texts(a, R.id.ll_main_home));
    }

    /**
     * Opening the view with id rl shows Forest; moving the details pager to page 1 shows Dusk, and
     * a new home then lists Dusk before Forest as recent.
     */
    @Test
    public void openWallpaper() {
        MainActivity a = start();
        Activity details = open(a, a.findViewById(R.id.rl));
        assertEquals(asList("Forest"), texts(details, content));
        ((ViewPager) ((ViewGroup) details.findViewById(content)).getChildAt(0)).setCurrentItem(1);
        assertEquals(asList("Dusk"), texts(details, content));
        assertEquals(asList("Dusk", "Forest"), texts(start(), R.id.rv_home_recent));
    }

    @Test
    public void openCategory() {
        MainActivity a = start();
        View row = a.findViewById(R.id.rv_home_cat);
        // x is in the row's coordinates, so the item's left edge plus 5 keeps the tap inside item
        // 1, City.
        tap(row, item(row, 1).getLeft() + 5, 5);
        // The first pass enters City from the home row, the second from the categories tab, so
        // both paths reach the same City page.
        for (int i = 0; i < 2; i++) {
            assertFalse(viewPager.isShown());
            assertEquals("City", a.getActionBar().getTitle());
            assertEquals(asList("Bridge", "Skyline"), texts(a.getFragmentManager().findFragmentByTag("City").getView()));
            // Back: Robolectric's Activity.onBackPressed only finishes.
            a.getFragmentManager().popBackStackImmediate();
            assertTrue(viewPager.isShown());
            viewPager.setCurrentItem(2);
            idle();
            // The categories tab is a vertical list, so this tap is placed 5 px below the top of
            // its item 1.
            tap(tab(2), 5, item(tab(2), 1).getTop() + 5);
        }
    }

    /**
     * Views Bridge then Gold and checks the Recently viewed page lists them newest first. Each of
     * the other three buttons must then move the pager to tabs 1 to 3 with a matching title and
     * contents. Finally the second popular item opens as Skyline and the featured tab 4 lists
     * Forest, Dusk and Gold.
     */
    @Test
    public void allButtons() {
        MainActivity a = start();
        open(a, latest(a, 0));
        open(a, latest(a, 1));
        a.findViewById(R.id.button_recent_all).performClick();
        idle();
        assertEquals("Recently viewed", a.getActionBar().getTitle());
        assertEquals(asList("Gold", "Bridge"), texts(a.getFragmentManager().findFragmentByTag("Recently viewed").getView()));
        a.getFragmentManager().popBackStackImmediate();
        int[] buttons = {R.id.button_latest_all, R.id.button_cat_all, R.id.button_popular_all};
        List<?>[] lists = {list("Latest", LATEST), list("Categories", CATEGORIES), list("Popular", POPULAR)};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(i + 1, viewPager.getCurrentItem());
            // The action bar title is put in front so title and contents are checked in one
            // assertion.
            assertEquals(lists[i], list(a.getActionBar().getTitle().toString(), texts(tab(i + 1))));
        }
        assertEquals(asList("Skyline"), texts(open(a, item(tab(3), 1)), content));
        viewPager.setCurrentItem(4);
        idle();
        assertEquals(asList("Forest", "Dusk", "Gold"), texts(tab(4)));
    }

    /**
     * Typing without submitting starts nothing; submitting the uppercase "SUN" still finds Gold
     * and Dusk, and "zzz" gives an empty result screen.
     */
    @Test
    public void search() {
        MainActivity a = start();
        SearchView search = (SearchView) shadowOf(a).getOptionsMenu().findItem(R.id.menu_search).getActionView();
        search.setQuery("sun", false);
        assertNull(shadowOf(a).getNextStartedActivity());
        for (String query : new String[]{"SUN", "zzz"}) {
            search.setQuery(query, true);
            Activity found = Robolectric.buildActivity(SearchWallActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
            idle();
            assertEquals(query.equals("SUN") ? asList("Gold", "Dusk") : asList(), texts(found, content));
        }
    }

    /**
     * One tap sets Landscape, sizes the featured pager to 30 percent of screen width, reloads the
     * home latest row with landscape titles and flags the latest tab for refresh, which showing
     * the tab carries out. With portrait disabled, the tap after the next one lands on Landscape
     * again; with square also disabled, a new home hides the button.
     */
    @Test
    public void toggleWallType() {
        MainActivity a = start();
        View fab = a.findViewById(R.id.fab_wallType);
        fab.performClick();
        idle();
        assertEquals("Landscape", new PrefManager(a).getWallType());
        assertEquals((int) (a.getResources().getDisplayMetrics().widthPixels * 0.30), a.findViewById(R.id.infinitViewPager).getLayoutParams().height);
        List<String> landscape = asList("Cliffs", "Meadow", "Harbour");
        assertEquals(landscape, texts(a, R.id.rv_home_latest));
        RefreshableFragment latest = (RefreshableFragment) viewPager.getAdapter().a(viewPager, 1);
        assertTrue(latest.needsRefresh);
        viewPager.setCurrentItem(1);
        idle();
        assertEquals(landscape, texts(latest.getView()));
        fab.performClick();
        Constants.portraitEnabled = false;
        try {
            fab.performClick();
            assertEquals("Landscape", new PrefManager(a).getWallType());
            Constants.squareEnabled = false;
            assertEquals(View.GONE, start().findViewById(R.id.fab_wallType).getVisibility());
        } finally {
            // Restored in finally because these flags are static and shared with the other tests.
            Constants.portraitEnabled = Constants.squareEnabled = true;
        }
    }

    /**
     * After one create-and-destroy cycle, home is started twice: the first time the hint in the
     * content view shows after two seconds with the wall-type text and a tap on a latest item
     * dismisses it; the second time it is not shown.
     */
    @Test
    public void wallTypeHint() {
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        for (int shown = 1; shown >= 0; shown--) {
            MainActivity a = start();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            ShowcaseView hint = (ShowcaseView) ((ViewGroup) a.findViewById(content)).getChildAt(1);
            assertEquals(shown == 1, hint.isShowing());
            if (shown == 1) {
                // ReflectionHelpers reads ShowcaseView's private text fields so title and body can
                // be compared as one string.
                Object text = ReflectionHelpers.getField(hint, "textDrawer");
                assertEquals("Wallpaper shape: Tap for landscape", ReflectionHelpers.getField(text, "titleString") + ": " + ReflectionHelpers.getField(text, "textString"));
                latest(a, 0).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                assertFalse(hint.isShowing());
            }
        }
    }

    /**
     * The like button starts unselected; clicking it toasts that it was added, a new home shows it
     * selected and clicking it again toasts the removal, and a last start shows it unselected, so
     * the state outlasts the activity.
     */
    @Test
    public void favourites() {
        for (String message : new String[]{"Added to favourites", "Removed from favourites"}) {
            LikeButton like = start().findViewById(R.id.button_pager_fav);
            assertEquals(message.startsWith("Removed"), like.isSelected());
            like.performClick();
            assertEquals(message, ShadowToast.getTextOfLatestToast());
        }
        assertFalse(start().<LikeButton>findViewById(R.id.button_pager_fav).isSelected());
    }

    /** The README's start, not a test. */
    @RunWith(RobolectricTestRunner.class)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public static class Example {

        @Test
        public void run() throws Exception {
            // setUp is called by hand because this class has none of its own.
            new AppTest().setUp();
            View screen = start().getWindow().getDecorView();
            System.out.println(texts(screen));
            // Native graphics mode makes this drawing produce real pixels, which are saved as a
            // PNG under target.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            shot.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/home.png"));
        }
    }
}
