/*
 * Drives the record screen under Robolectric with Japanese resources. Each test stores teams and
 * games through the app's database adapter, starts the activity, then switches tabs and spinners
 * and reads what is shown. The games tab is read from the grid adapter's items. The batting,
 * pitching and milestone tabs are read from the HTML last loaded into their web views, flattened
 * into rows of cell text. Expected figures are the stored game lines worked through by hand, so
 * changing a stored number means recomputing every row that uses it.
 */
package brilenia.takechi.playball;

import static brilenia.takechi.playball.Ui.pick;
import static brilenia.takechi.playball.Ui.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class RecordListActivityTest {

	/**
	 * Set by open(); every helper below reads views from it, so open() must run before them.
	 */
	private RecordListActivity screen;

	@After
	public void restoreLocale() {
		// open() switches the JVM default locale to Japan, which would otherwise stay in force for
		// later tests in the same run.
		Locale.setDefault(Locale.US);
	}

	/**
	 * Stores a game of the player against an opponent: the batting line (at bats, singles,
	 * doubles, triples, home runs, RBI, walks, hit by pitch, strikeouts, sacrifice flies) and the
	 * pitching line (innings, hits, walks, hit batters, strikeouts, earned runs, result, topic).
	 */
	private static void addGame(int year, int month, int day, int opponent, int runs, int opponentRuns, int[] bat,
			double ip, int[] pitch) {
		GameResult game = new GameResult();
		// Every game belongs to player 1 and team 1; the tests add the own team first, so opponent
		// ids 2 and 3 are the next two teams added.
		game.setPlayer_id(1);
		game.setTeam_id(1);
		game.setOpntteam_id(opponent);
		game.setYear(year);
		game.setMonth(month);
		game.setDay(day);
		game.setTeam_runs(runs);
		game.setOpntteam_runs(opponentRuns);
		// bat is read by index 0 to 9 and pitch by 0 to 6, so shorter arrays throw; new int[10]
		// and new int[7] give all-zero lines.
		game.setAtbat(bat[0]);
		game.setSingle(bat[1]);
		game.set_double(bat[2]);
		game.setTriple(bat[3]);
		game.setHr(bat[4]);
		game.setRbi(bat[5]);
		game.setBb(bat[6]);
		game.setHp(bat[7]);
		game.setK(bat[8]);
		game.setSf(bat[9]);
		// Innings use the tenths digit for thirds: 5.2 is five and two thirds, so 5.2 plus 3.2
		// totals 9.1 on the pitching tab.
		game.setIp(ip);
		game.setHitsallow(pitch[0]);
		game.setBballow(pitch[1]);
		game.setHpallow(pitch[2]);
		game.setSobyp(pitch[3]);
		game.setEr(pitch[4]);
		game.setWl(pitch[5]);
		game.setTopic(pitch[6]);
		game.setCompetition(" ");
		Ui.database().insert_gameresult(game);
	}

	private void open() {
		Locale.setDefault(Locale.JAPAN);
		Ui.addPlayer("山田");
		screen = Robolectric.setupActivity(RecordListActivity.class);
		// Runs tasks posted during start-up so the first tab is filled before any assertion.
		ShadowLooper.idleMainLooper();
	}

	private void tab(int index) {
		((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(index).select();
		// Runs work posted by the selection so the newly shown tab is drawn before it is read.
		ShadowLooper.idleMainLooper();
	}

	private String page(int webView) {
		// Only the most recent loadDataWithBaseURL call is seen, so a page must be read after the
		// tab or spinner change that reloads it.
		return shadowOf((WebView) screen.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	private List<String> grid() {
		// The grid holds two header cells, then a date cell and a result cell per game, which
		// gives the 2 + n * 2 sizes below.
		ListAdapter cells = ((GridView) screen.findViewById(R.id.gamegrdVwRL)).getAdapter();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < cells.getCount(); i++) {
			texts.add(cells.getItem(i).toString());
		}
		return texts;
	}

	/** The table rows of a page as text, cells joined by "|", non-breaking spaces dropped. */
	private static List<String> rows(String html) {
		List<String> rows = new ArrayList<>();
		// The chunk before the first row is kept too; assertRows only checks containment, so it
		// does no harm.
		for (String row : html.split("<tr")) {
			// Order matters: the rest of the opening tr tag is cut first, then cell boundaries
			// become "|", and only then are the other tags stripped, so <tr><td>打数</td><td>7</td>
			// reads 打数|7.
			rows.add(row.replaceAll("^[^>]*>", "").replace("&nbsp;", "").replaceAll("</td>\\s*<td[^>]*>", "|")
					.replaceAll("<[^>]*>", ""));
		}
		return rows;
	}

	private static void assertRows(String html, String... expected) {
		List<String> rows = rows(html);
		for (String row : expected) {
			// Each expected row must equal a whole row; extra rows are allowed and order is not
			// checked.
			assertTrue(row + " not in " + rows, rows.contains(row));
		}
	}

	/** Two seasons against two opponents: three games with figures and three empty ones. */
	private void addSeasons() {
		Ui.addTeam("ブルーズ", 1);
		Ui.addTeam("タイガース", 0);
		Ui.addTeam("ライオンズ", 0);
		// All-zero batting line for the three August draws: they count as games in the list but
		// add nothing to the sums.
		int[] none = new int[10];
		// Against opponent 2: three hits in four at bats (single, double, home run) and 5.2
		// innings with two earned runs.
		addGame(2024, 4, 7, 2, 5, 3, new int[] { 4, 1, 1, 0, 1, 3, 1, 0, 1, 1 }, 5.2, new int[] { 4, 2, 1, 6, 2, 1, 0 });
		addGame(2024, 5, 12, 3, 1, 2, new int[] { 3, 1, 0, 1, 0, 1, 0, 1, 2, 0 }, 3.2, new int[] { 5, 1, 0, 3, 2, 2, 0 });
		for (int day = 1; day <= 3; day++) {
			addGame(2024, 8, day, 3, 0, 0, none, 0.0, new int[7]);
		}
		// Two singles, a double, a triple and a home run make the cycle hit; nine innings with no
		// hits, walks or hit batters are listed under the perfect game.
		addGame(2025, 6, 1, 2, 7, 0, new int[] { 5, 2, 1, 1, 1, 4, 0, 0, 0, 0 }, 9.0, new int[] { 0, 0, 0, 10, 0, 1, 2 });
	}

	@Test
	public void eachTabShowsItsRecordsOfKnownGames() {
		addSeasons();
		open();
		TabLayout tabs = screen.findViewById(R.id.tabLayout);
		assertEquals("試合一覧", tabs.getTabAt(0).getText());
		assertEquals("記録", tabs.getTabAt(3).getText());

		// Games: the latest five, newest first; then one season; then all.
		List<String> latest = grid();
		// Index 2 is the newest game's date; index 5 is the second game's result, the latest
		// August draw.
		assertEquals(2 + 5 * 2, latest.size());
		assertEquals("2025/06/01", latest.get(2));
		assertEquals("○ 7－0 タイガース", latest.get(3));
		assertEquals("△ 0－0 ライオンズ", latest.get(5));
		// Position 2 is 2024; its five games run newest first, so index 9 is the fourth game's
		// result, the 1-2 loss to opponent 3.
		pick(screen, R.id.gameRLSpn1, 2);
		assertEquals("2024年", ((android.widget.Spinner) screen.findViewById(R.id.gameRLSpn1)).getSelectedItem());
		assertEquals(2 + 5 * 2, grid().size());
		assertEquals("● 1－2 ライオンズ", grid().get(9));
		pick(screen, R.id.gameRLSpn1, 3);
		assertEquals(2 + 6 * 2, grid().size());
		GridView games = screen.findViewById(R.id.gamegrdVwRL);
		// Position 2 is the first game's date cell, the newest game, stored sixth, hence gr_id 6.
		games.performItemClick(null, 2, 2);
		Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(GameResultActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("6", edit.getStringExtra("gr_id"));
		// Back from that screen, the list is drawn again: an empty game deleted meanwhile is gone.
		Ui.database().delete_gameresult(5);
		shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null);
		assertEquals(2 + 5 * 2, grid().size());

		// Batting: per season with the total, by month, by opponent.
		tab(1);
		// 2024: 5 hits in 7 at bats give .714; on-base (5 + 1 walk + 1 hit by pitch) / (7 + 1 + 1
		// + 1 sacrifice fly) = .700; 11 total bases / 7 = 1.571. 2025 has no strikeouts, so its
		// BB/K shows dashes.
		assertRows(page(R.id.batwebvRL), "年|2024|2025|通算", "打数|7|5|12", "打率|.714|1.000|.833",
				"出塁率|.700|1.000|.800", "長打率|1.571|2.200|1.833", "OPS|2.271|3.200|2.633",
				"NOI|1223.81|1733.33|1411.11", "IsoP|.857|1.200|1.000", "BB/K|0.33|-----|0.33");
		pick(screen, R.id.batRLSpn2, 1);
		// The month cut sums no sacrifice flies, so its on-base rate leaves them out: 4 / 5.
		assertRows(page(R.id.batwebvRL), "4月|4|3|.750|3|1|1|0|1|.800", "8月|----|----|----|0|0|0|0|0|-----");
		pick(screen, R.id.batRLSpn2, 2);
		// Opponent 2's two games give 8 hits in 9 at bats; only the May game has figures against
		// opponent 3.
		assertRows(page(R.id.batwebvRL), "タイガース|9|8|.889|7|2|1|0|1", "ライオンズ|3|2|.667|1|0|0|1|2");
		pick(screen, R.id.batRLSpn1, 2);
		assertRows(page(R.id.batwebvRL), "5月|3|2|.667|1|0|0|1|2|.750");

		// Pitching: innings carry their thirds; ERA over 9, 7 and 5 innings.
		tab(2);
		// Innings 17/3 + 11/3 = 28/3, shown 9.1; ERA = 4 earned runs × 9 / (28/3) = 3.857, shown
		// 3.86; the 7- and 5-inning versions give 3.00 and 2.14; WHIP = (9 hits + 3 walks) /
		// (28/3) = 1.29.
		assertRows(page(R.id.pitchwebvRL), "勝利|1|1|2", "敗戦|1|0|1", "投球回|9.1|9.0|18.1",
				"防御率|3.86|0.00|1.96", "WHIP|1.29|0.00|0.65", "K/BB|3.00|-----|6.33", "K/9|8.68|10.00|9.33",
				"防御率(7回)|3.00|0.00|1.53", "防御率(5回)|2.14|0.00|1.09");
		pick(screen, R.id.pitchRLSpn2, 1);
		// April alone: 2 earned runs over 17/3 innings give 54 / 17 = 3.18.
		assertRows(page(R.id.pitchwebvRL), "4月| 5.2|4|6|2|1|3.18|2.47|1.76", "6月| 9.0|0|10|0|0|0.00|0.00|0.00");
		pick(screen, R.id.pitchRLSpn2, 2);
		assertRows(page(R.id.pitchwebvRL), "タイガース|2|0|14.2|4|16|1.23|0.95|0.68", "ライオンズ|0|1|3.2|5|3|4.91|3.82|2.73");

		// Milestones: batting, then pitching.
		tab(3);
		// Hits total 10 and RBI 8, leaving 40 and 42 to the 50 marks.
		assertTrue(page(R.id.memwebvRL).contains("■サイクルヒット<br>  2025/06/01   対タイガース戦<br>"
				+ "■通算50安打まであと 40本<br>■通算50打点まであと 42点<br></table>"));
		pick(screen, R.id.memRLSpn1, 1);
		// Wins total 2 and strikeouts 19 (6 + 3 + 10), leaving 8 and 81.
		assertTrue(page(R.id.memwebvRL).contains("■完全試合<br>  2025/06/01   VSタイガース戦<br>■ノーヒットノーラン<br>　なし<br>"
				+ "■通算10勝まであと 8<br>■通算100奪三振まであと 81<br></table>"));

		press(screen, R.id.memRLClose);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void withoutInningsOrAtBatsTheRatesShowDashesAndTheCutsSayNoInnings() {
		Ui.addTeam("ブルーズ", 1);
		Ui.addTeam("タイガース", 0);
		// One game whose only figure is a walk: no at bats and no innings.
		addGame(2024, 4, 7, 2, 1, 0, new int[] { 0, 0, 0, 0, 0, 0, 1, 0, 0, 0 }, 0.0, new int[7]);
		open();
		tab(1);
		// On-base is 1 walk over 1 plate appearance, 1.000, while average, slugging, NOI and IsoP
		// divide by zero at bats and show dashes.
		assertRows(page(R.id.batwebvRL), "打率|---|---", "出塁率|1.000|1.000", "長打率|-----|-----", "OPS|1.000|1.000",
				"NOI|-----|-----", "IsoP|-----|-----", "BB/K|-----|-----");
		tab(2);
		assertRows(page(R.id.pitchwebvRL), "投球回|0.0|0.0", "防御率|----|----", "WHIP|-----|-----", "K/BB|-----|-----",
				"BB/9|-----|-----", "防御率(5回)|----|----");
		pick(screen, R.id.pitchRLSpn2, 1);
		// With no game having innings, both the month and the opponent cut show a message in place
		// of a table.
		assertTrue(page(R.id.pitchwebvRL).contains("投球回が登録された試合がありません。"));
		pick(screen, R.id.pitchRLSpn2, 2);
		assertTrue(page(R.id.pitchwebvRL).contains("投球回が登録された試合がありません。"));
	}

	@Test
	public void eraOfAnExactHalfRoundsUp() {
		Ui.addTeam("ブルーズ", 1);
		Ui.addTeam("タイガース", 0);
		// 2.2 innings are 8/3; one earned run gives ERA 27/8 = 3.375, 7-inning 21/8 = 2.625 and
		// 5-inning 15/8 = 1.875.
		addGame(2024, 4, 7, 2, 1, 0, new int[10], 2.2, new int[] { 0, 0, 0, 0, 1, 0, 0 });
		open();
		tab(2);
		assertRows(page(R.id.pitchwebvRL), "防御率|3.38|3.38", "防御率(7回)|2.63|2.63", "防御率(5回)|1.88|1.88");
	}

	@Test
	public void milestonesAreMarkedOnTheGameThatReachesThem() {
		Ui.addTeam("ブルーズ", 1);
		Ui.addTeam("タイガース", 0);
		// The first game alone reaches 10 home runs; hits (40, then 65), RBI (20, then 60) and
		// strikeouts (60, then 110) pass their marks only with the second game, whose date is
		// listed.
		addGame(2024, 4, 7, 2, 9, 0, new int[] { 40, 30, 0, 0, 10, 20, 0, 0, 0, 0 }, 9.0, new int[] { 0, 0, 0, 60, 0, 1, 1 });
		addGame(2024, 4, 14, 2, 9, 0, new int[] { 30, 25, 0, 0, 0, 40, 0, 0, 0, 0 }, 9.0, new int[] { 0, 0, 0, 50, 0, 1, 1 });
		open();
		tab(3);
		assertTrue(page(R.id.memwebvRL).contains("■サイクルヒット<br>　なし<br>■通算50安打 <br>  2024/04/14   対タイガース戦<br>"
				+ "■通算50打点<br>  2024/04/14   対タイガース戦<br>■通算10本塁打<br>  2024/04/07   対タイガース戦<br></table>"));
		pick(screen, R.id.memRLSpn1, 1);
		assertTrue(page(R.id.memwebvRL).contains("■ノーヒットノーラン<br>  2024/04/07   VSタイガース戦<br>"
				+ "  2024/04/14   VSタイガース戦<br>■通算10勝まであと 8<br>■通算100奪三振 <br>  2024/04/14   対タイガース戦<br></table>"));
	}
}
