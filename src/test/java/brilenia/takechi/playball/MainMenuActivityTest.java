/*
 * Checks that each menu button starts its screen, and that the marquee line changes with the
 * locale and with whether today has an incident in TodaysIncident. The tests change the JVM-wide
 * default locale and time zone to pick the language and the day. restore puts them back after each
 * test so later tests are not affected.
 */
package brilenia.takechi.playball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	/**
	 * One day in milliseconds, used as a time zone offset. 24 days is 2,073,600,000, which still
	 * fits in an int; 25 days would overflow.
	 */
	private static final int DAY = 24 * 60 * 60 * 1000;
	private final TimeZone zone = TimeZone.getDefault();
	private final TodaysIncident incidents = new TodaysIncident();

	@After
	public void restore() {
		Locale.setDefault(Locale.US);
		TimeZone.setDefault(zone);
	}

	private static String marquee(MainMenuActivity menu) {
		return ((TextView) menu.findViewById(R.id.marqueetxtview)).getText().toString();
	}

	/**
	 * The menu reads the local date from the clock: a time zone a whole number of days away moves
	 * it to a day within 24 days of today that has (or has not) an incident; every such window of
	 * the year holds both kinds.
	 */
	private void moveToADay(boolean withIncident) {
		// Tries offsets from -24 to +24 days and stops at the first local date whose incident
		// status matches the request.
		for (int days = -24; days <= 24; days++) {
			TimeZone.setDefault(new SimpleTimeZone(days * DAY, "shifted"));
			Calendar now = Calendar.getInstance();
			// Calendar.MONTH counts from 0, hence the + 1. getIncident returns null when the day
			// has no incident.
			if ((incidents.getIncident(now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)) != null) == withIncident) {
				return;
			}
		}
		throw new AssertionError("no such day within 24 days");
	}

	@Test
	public void eachButtonOpensItsScreenAndExitFinishes() {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		int[] buttons = { R.id.btnmenu1, R.id.btnmenu2, R.id.btnmenu3, R.id.btnmenu4, R.id.btnmenu5 };
		Class<?>[] screens = { PlayerRegistActivity.class, TeamRegistActivity.class, GameResultActivity.class,
				RecordListActivity.class, MaintenanceActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		menu.findViewById(R.id.btnmenu3).performClick();
		// Opening the game screen from the menu passes "-1", which is the new-game mode.
		assertEquals("-1", shadowOf(menu).getNextStartedActivity().getStringExtra("gr_id"));
		menu.findViewById(R.id.btnmenu99).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseMenuShowsTodaysIncidentOrElseTrivia() {
		Locale.setDefault(Locale.JAPAN);
		moveToADay(true);
		Calendar today = Calendar.getInstance();
		assertEquals("■今日の出来事：" + incidents.getIncident(today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE)),
				marquee(Robolectric.setupActivity(MainMenuActivity.class)));

		moveToADay(false);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		String shown = marquee(Robolectric.setupActivity(MainMenuActivity.class));
		// The trivia line is chosen by the minute, which may have turned meanwhile.
		assertTrue(shown, Arrays.asList("●豆知識：" + incidents.getIncident_t(minute % 50),
				"●豆知識：" + incidents.getIncident_t((minute + 1) % 60 % 50)).contains(shown));
	}

	@Test
	public void otherLocalesKeepTheLayoutText() {
		// Outside Japanese the layout's own marquee text stays, even on a day that has an
		// incident.
		moveToADay(true);
		assertEquals("今日も野球を楽しみましょう", marquee(Robolectric.setupActivity(MainMenuActivity.class)));
	}
}
