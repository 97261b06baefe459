/*
 * Drives the team registration screen under Robolectric. Tests type into the form, press its
 * buttons and answer the dialogs it raises. They then check both the stored teams, read back
 * through the database adapter, and the two text lines the list builds for each row. Touching a
 * row loads that team into the form, so the register button then updates instead of adding, and
 * delete removes the touched team.
 */
package brilenia.takechi.playball;

import static brilenia.takechi.playball.Ui.answer;
import static brilenia.takechi.playball.Ui.dialogTitle;
import static brilenia.takechi.playball.Ui.pick;
import static brilenia.takechi.playball.Ui.pickDate;
import static brilenia.takechi.playball.Ui.press;
import static brilenia.takechi.playball.Ui.text;
import static brilenia.takechi.playball.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TeamRegistActivityTest {

	/**
	 * Set by each test; leave() presses the back button on it, so every test must start the
	 * activity.
	 */
	private TeamRegistActivity screen;

	@After
	public void leave() {
		// The app's back button also puts the screen back into adding mode for the next visit.
		press(screen, R.id.btn_TeamBack);
		// The Japanese-resource test changes the default locale; this puts it back for the other
		// tests.
		Locale.setDefault(Locale.US);
	}

	/** The two lines the list shows for row i. */
	private String row(int i) {
		ListView list = screen.findViewById(R.id.listViewTeam);
		// Builds a fresh row view from the adapter rather than reading on-screen children, so the
		// check does not wait on layout.
		LinearLayout row = (LinearLayout) list.getAdapter().getView(i, null, list);
		return ((TextView) row.getChildAt(0)).getText() + " / " + ((TextView) row.getChildAt(1)).getText();
	}

	private void touchRow(int i) {
		ListView list = screen.findViewById(R.id.listViewTeam);
		// Clicking a row and idling the looper loads that team into the form, the first step of
		// editing or deleting it.
		list.performItemClick(null, i, i);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Only teams, runs, date and competition are filled; the team list counts a game as a win,
	 * loss or draw from the two run totals.
	 */
	private static void addGame(int own, int opponent, int runs, int opponentRuns) {
		GameResult game = new GameResult();
		game.setTeam_id(own);
		game.setOpntteam_id(opponent);
		game.setTeam_runs(runs);
		game.setOpntteam_runs(opponentRuns);
		game.setYear(2024);
		game.setMonth(5);
		game.setDay(1);
		game.setCompetition("練習試合");
		Ui.database().insert_gameresult(game);
	}

	@Test
	public void addOwnTeamAndOpponentThenEditOneAndDeleteOne() {
		screen = Robolectric.setupActivity(TeamRegistActivity.class);
		// The row holding back number, position and period stays hidden until the own-team toggle
		// is pressed.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.TeamtblR2).getVisibility());
		type(screen, R.id.editTxtTeam, "Blues");
		press(screen, R.id.teamBelong);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.TeamtblR2).getVisibility());
		type(screen, R.id.editBackNum, "18");
		// Spinner position 2 is stored as defence 2 and listed as 内野手.
		pick(screen, R.id.spindefencr, 2);
		pickDate(screen, R.id.btnBlgFrom, 2020, 4, 1);
		pickDate(screen, R.id.btnBlgTo, 2022, 3, 31);
		// Without resource qualifiers the date reads in English, with a leading space.
		assertEquals(" Mar 31 2022", text(screen, R.id.textViewBlgEnd));
		press(screen, R.id.btnTeamReg);
		assertEquals("登録しました。", dialogTitle());
		answer(true);
		// Accepting the success dialog empties the form for the next team.
		assertEquals("", text(screen, R.id.editTxtTeam));

		// Tigers is registered without pressing the toggle and is stored as an opponent with no
		// back number, so registering resets the toggle as well.
		type(screen, R.id.editTxtTeam, "Tigers");
		pickDate(screen, R.id.btnBlgFrom, 2023, 4, 1);
		press(screen, R.id.btnTeamReg);
		answer(true);

		List<Team> teams = Ui.database().search_team();
		assertEquals(2, teams.size());
		Team own = teams.get(0);
		assertEquals("Blues", own.getName());
		assertEquals(1, own.getBelong());
		assertEquals("18", own.getBacknumber());
		assertEquals(2, own.getDefence());
		assertEquals(2020, own.getStartYear());
		assertEquals(4, own.getStartMonth());
		assertEquals(1, own.getStartDay());
		assertEquals(2022, own.getEndYear());
		assertEquals(3, own.getEndMonth());
		assertEquals(31, own.getEndDay());
		assertEquals(0, teams.get(1).getBelong());
		assertEquals("", teams.get(1).getBacknumber());
		// An own team's row shows back number and position; an opponent's shows the name only;
		// with no games both read 成績:なし.
		assertEquals("Blues　背番号:18　内野手 / 成績:なし", row(0));
		assertEquals("Tigers / 成績:なし", row(1));

		// Editing keeps what is not changed, the period included; clear goes back to adding.
		touchRow(0);
		// Touching the row refills the form from the stored team, period included.
		assertEquals("18", text(screen, R.id.editBackNum));
		assertEquals(" Apr 01 2020", text(screen, R.id.tvGR2));
		type(screen, R.id.editBackNum, "7");
		press(screen, R.id.btnTeamReg);
		// With a row loaded, the register button asks to update instead of adding.
		assertEquals("チーム情報を更新しますか？", dialogTitle());
		answer(true);
		teams = Ui.database().search_team();
		// Still two teams: the change overwrote Blues, keeping the position and period that were
		// not retyped.
		assertEquals(2, teams.size());
		assertEquals("7", teams.get(0).getBacknumber());
		assertEquals(2, teams.get(0).getDefence());
		assertEquals(2020, teams.get(0).getStartYear());
		assertEquals(2022, teams.get(0).getEndYear());
		assertEquals("Blues　背番号:7　内野手 / 成績:なし", row(0));
		touchRow(1);
		press(screen, R.id.btnTeamClr);
		assertEquals("", text(screen, R.id.editTxtTeam));

		touchRow(1);
		// With no games stored for this team, delete removes it at once without a dialog.
		press(screen, R.id.btn_delete);
		teams = Ui.database().search_team();
		assertEquals(1, teams.size());
		assertEquals("Blues", teams.get(0).getName());
		assertEquals(1, ((ListView) screen.findViewById(R.id.listViewTeam)).getAdapter().getCount());
	}

	@Test
	public void aVisitAfterTheSystemBackKeyAddsANewTeam() {
		Ui.addTeam("Dragons", 0);
		screen = Robolectric.setupActivity(TeamRegistActivity.class);
		// Touching a row leaves the screen in editing; the system back key then closes it.
		touchRow(0);
		screen.onBackPressed();
		screen = Robolectric.setupActivity(TeamRegistActivity.class);
		type(screen, R.id.editTxtTeam, "Union");
		press(screen, R.id.btnTeamReg);
		// The new screen adds instead of updating Dragons: the add message shows, Dragons keeps
		// its name and there are two teams.
		assertEquals("登録しました。", dialogTitle());
		answer(true);
		assertEquals("Dragons", Ui.database().search_team().get(0).getName());
		assertEquals(2, Ui.database().search_team().size());
	}

	@Test
	public void anEmptyNameOrAnOwnTeamWithoutBackNumberIsRefused() {
		screen = Robolectric.setupActivity(TeamRegistActivity.class);
		// Nothing typed: the name check comes first.
		press(screen, R.id.btnTeamReg);
		assertEquals("チーム名を入力してください。", dialogTitle());
		answer(true);
		type(screen, R.id.editTxtTeam, "Blues");
		press(screen, R.id.teamBelong);
		// An own team with a name but no back number is refused by the second check.
		press(screen, R.id.btnTeamReg);
		assertEquals("背番号を入力してください。", dialogTitle());
		assertTrue(Ui.database().search_team().isEmpty());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void listShowsRecordsOnceGamesExistAndDeletingAsksFirst() {
		Locale.setDefault(Locale.JAPAN);
		Ui.addTeam("ブルーズ", 1);
		Ui.addTeam("タイガース", 0);
		// Four games of team 1 against team 2: 5-3, 1-2, 4-2 and 0-0 give two wins, a loss and a
		// draw.
		addGame(1, 2, 5, 3);
		addGame(1, 2, 1, 2);
		addGame(1, 2, 4, 2);
		addGame(1, 2, 0, 0);

		screen = Robolectric.setupActivity(TeamRegistActivity.class);
		assertEquals("ブルーズ　背番号:18　投手 / 成績: 2勝1敗1分", row(0));
		// The opponent's row counts the same four games and shows the same record.
		assertEquals("タイガース / 成績: 2勝1敗1分", row(1));

		touchRow(1);
		press(screen, R.id.btn_delete);
		// This team has games, so delete asks first; declining keeps both teams.
		assertEquals("このチームの試合結果が登録されています。削除しますか？", dialogTitle());
		answer(false);
		assertEquals(2, Ui.database().search_team().size());
		// The touched team is still loaded, so pressing again asks again; accepting deletes it and
		// the list shrinks to one.
		press(screen, R.id.btn_delete);
		answer(true);
		assertEquals(1, Ui.database().search_team().size());
		assertEquals(1, ((ListView) screen.findViewById(R.id.listViewTeam)).getAdapter().getCount());
	}
}
