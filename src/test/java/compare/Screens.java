/*
 * Shared steps for the category and compare tests, each leaving the screen in a state a user would
 * see. waitFor wraps Backend.waitUntil and moves Robolectric's main looper clock on every poll,
 * and every other helper builds on it: openCategory taps a dashboard card and returns once cards
 * are laid out, card scrolls a card into view, shown waits for a tagged fragment's view. today
 * fixes the device clock, and dropSeries edits the backend's stored data through reflection until
 * its next reset.
 */
package compare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.category.details.CategoryDetailsFragment;
import com.a2i.apps.sangsadiotracker.R;
import com.a2i.apps.sangsadiotracker.ui.home.HomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.ApiStubServer;
import support.Backend;

/** Steps shared by the category and compare tests: reaching the screens as a user does. */
final class Screens {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private Screens() {
    }

    /** Like Backend.waitUntil, but also lets the screens' delayed posts (200 ms) run. */
    static void waitFor(BooleanSupplier condition) {
        // Each poll first moves the main looper's clock 100 ms and runs what is due, so a post
        // delayed by 200 ms has run after two polls; the timeout is Backend.waitUntil's.
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps the dashboard card at position and waits until the category's cards are shown. */
    static CategoryDetailsFragment openCategory(HomeActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.main_dashboard_rv);
        // The card at position must exist in the grid before it can be tapped.
        waitFor(() -> grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
        waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(CategoryDetailsFragment.Companion.getTAG()) != null);
        CategoryDetailsFragment details = (CategoryDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CategoryDetailsFragment.Companion.getTAG());
        // A category with no cards would keep this wait going until Backend.waitUntil gives up.
        waitFor(() -> cards(details).getChildCount() > 0);
        return details;
    }

    static RecyclerView cards(Fragment details) {
        return details.requireView().findViewById(R.id.category_rv);
    }

    /** The card at adapter position, scrolled into view as a user would. */
    static View card(Fragment details, int position) {
        RecyclerView cards = cards(details);
        // A card outside the visible area has no view holder, so it is scrolled to first and
        // awaited.
        if (cards.findViewHolderForAdapterPosition(position) == null) {
            cards.scrollToPosition(position);
            waitFor(() -> cards.findViewHolderForAdapterPosition(position) != null);
        }
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sets the device's date (the date pickers start at it). */
    static void today(int year, int month, int day) {
        // Noon in the system zone keeps the local date on the given day; month here is 1-based,
        // unlike DatePicker's.
        SystemClock.setCurrentTimeMillis(LocalDateTime.of(year, month, day, 12, 0)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    static Fragment shown(HomeActivity activity, String tag) {
        // The fragment must exist and also have a view, so callers can use requireView at once.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Takes every series of the given indicator and union prefix out of the stand-in's data (until its next reset). */
    static void dropSeries(String keyPrefix) throws ReflectiveOperationException {
        // get(null) reads the static server field; the removal edits the live stored map, so later
        // requests from the app no longer find those keys.
        Field serverField = Backend.class.getDeclaredField("server");
        serverField.setAccessible(true);
        Field stored = ApiStubServer.class.getDeclaredField("stored");
        stored.setAccessible(true);
        ((Map<?, ?>) stored.get(serverField.get(null))).keySet().removeIf(k -> ((String) k).startsWith(keyPrefix));
    }
}
