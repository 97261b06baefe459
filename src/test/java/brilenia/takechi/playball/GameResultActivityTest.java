/*
 * Drives the game entry screen in Robolectric through the Ui helpers. Each test opens the screen
 * with a gr_id extra, fills widgets, presses a button and answers the dialogs that follow. It then
 * reads GAMERESULT back through DBAdapter to check what was stored. Together the tests cover a
 * full cycle of create, reopen, edit, delete and back; the prompt for a second game on the same
 * date; and the order of refusals: no player, a bad innings fraction, no own team, no opponent,
 * and a value over 999.
 */
package brilenia.takechi.playball;

import static brilenia.takechi.playball.Ui.answer;
import static brilenia.takechi.playball.Ui.dialogTitle;
import static brilenia.takechi.playball.Ui.pick;
import static brilenia.takechi.playball.Ui.pickDate;
import static brilenia.takechi.playball.Ui.picked;
import static brilenia.takechi.playball.Ui.press;
import static brilenia.takechi.playball.Ui.text;
import static brilenia.takechi.playball.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameResultActivityTest {

	/**
	 * Same order as the getter array built in the first test, so index i pairs a widget with a
	 * stored column. Typing i + 1 gives every box a distinct value: editK sits at index 11, so it
	 * stores 12.
	 */
	private static final int[] LINE = { R.id.editAtBat, R.id.editSingle, R.id.editDouble, R.id.editTriple, R.id.editHR,
			R.id.editRBI, R.id.editRuns, R.id.editSH, R.id.editSF, R.id.editBB, R.id.editHP, R.id.editK, R.id.editSB,
			R.id.editE, R.id.editHitsAllow, R.id.editBBAllow, R.id.editHPAllow, R.id.editSObyP, R.id.editER };

	/**
	 * The id travels as a string. -1 opens an empty form for a new game, and a row id loads that
	 * game. setup() carries the activity through create, start and resume.
	 */
	private static GameResultActivity open(int gameId) {
		Intent intent = new Intent().putExtra("gr_id", String.valueOf(gameId));
		return Robolectric.buildActivity(GameResultActivity.class, intent).setup().get();
	}

	/** The least a game needs: the player, an own team and an opponent. */
	private static void addPlayerAndTeams() {
		Ui.addPlayer("Taro");
		Ui.addTeam("Blues", 1);
		Ui.addTeam("Tigers", 0);
	}

	private static List<GameResult> games() {
		return Ui.database().serch_gameresult(false);
	}

	@Test
	public void enterAGameThenOpenItChangeItAndDeleteIt() {
		Ui.addPlayer("Taro");
		Ui.addTeam("Blues", 1);
		Ui.addTeam("Whites", 1);
		Ui.addTeam("Tigers", 0);
		Ui.addTeam("Lions", 0);

		GameResultActivity screen = open(-1);
		pickDate(screen, R.id.btndayofgameset, 2025, 6, 15);
		assertEquals("Jun 15 2025", text(screen, R.id.btndayofgameset));
		// The spinners list only own teams and only opponents, so position 1 is the second of each
		// kind. Here that is Whites, with id 2, and Lions, with id 4.
		pick(screen, R.id.spnTeam, 1);
		pick(screen, R.id.spnOpntTeam, 1);
		type(screen, R.id.editcompetition, "Spring Cup");
		type(screen, R.id.editteamscore, "5");
		type(screen, R.id.editopntscore, "3");
		for (int i = 0; i < LINE.length; i++) {
			type(screen, LINE[i], String.valueOf(i + 1));
		}
		// Clears one box after the loop to show that an empty field is stored as 0.
		type(screen, R.id.editSB, "");
		// Innings are typed apart from LINE because they are a decimal, not a count.
		type(screen, R.id.editIP, "6.2");
		pick(screen, R.id.spntopic, 1);
		pick(screen, R.id.spnWL, 1);
		press(screen, R.id.btn_gamereg);
		assertEquals("登録しました。", dialogTitle());
		answer(true);
		// A new entry leaves the screen open and resets the form to its starting texts, ready for
		// the next game.
		assertEquals("0", text(screen, R.id.editAtBat));
		assertEquals("大会名", text(screen, R.id.editcompetition));

		List<GameResult> stored = games();
		assertEquals(1, stored.size());
		GameResult game = stored.get(0);
		assertEquals(1, game.getPlayer_id());
		assertEquals(2, game.getTeam_id());
		assertEquals(4, game.getOpntteam_id());
		assertEquals(2025, game.getYear());
		assertEquals(6, game.getMonth());
		assertEquals(15, game.getDay());
		assertEquals("Spring Cup", game.getCompetition());
		assertEquals(5, game.getTeam_runs());
		assertEquals(3, game.getOpntteam_runs());
		int[] line = { game.getAtbat(), game.getSingle(), game.get_double(), game.getTriple(), game.getHr(), game.getRbi(),
				game.getRuns(), game.getSh(), game.getSf(), game.getBb(), game.getHp(), game.getK(), game.getSb(),
				game.getE(), game.getHitsallow(), game.getBballow(), game.getHpallow(), game.getSobyp(), game.getEr() };
		for (int i = 0; i < LINE.length; i++) {
			// Every column but sb must hold its index + 1; sb was cleared, so it expects 0.
			assertEquals(LINE[i] == R.id.editSB ? 0 : i + 1, line[i]);
		}
		assertEquals(6.2, game.getIp(), 0);
		assertEquals(1, game.getTopic());
		assertEquals(1, game.getWl());

		// Reopening by row id must put every stored value back into its widget, including the
		// spinner positions.
		GameResultActivity edit = open(game.get_id());
		assertEquals("Jun 15 2025", text(edit, R.id.btndayofgameset));
		assertEquals(1, picked(edit, R.id.spnTeam));
		assertEquals(1, picked(edit, R.id.spnOpntTeam));
		assertEquals("Spring Cup", text(edit, R.id.editcompetition));
		assertEquals("6", text(edit, R.id.editRBI));
		assertEquals("6.2", text(edit, R.id.editIP));
		assertEquals(1, picked(edit, R.id.spntopic));
		type(edit, R.id.editRBI, "9");
		pick(edit, R.id.spnWL, 4);
		press(edit, R.id.btn_gamereg);
		answer(true);
		// Confirming an edit closes the screen and rewrites the same row rather than adding one.
		assertTrue(edit.isFinishing());
		stored = games();
		assertEquals(1, stored.size());
		assertEquals(9, stored.get(0).getRbi());
		assertEquals(4, stored.get(0).getWl());
		// k was not touched during the edit and keeps 12. The edit changed only what was retyped.
		assertEquals(12, stored.get(0).getK());

		GameResultActivity delete = open(stored.get(0).get_id());
		// A delete shows a confirmation first, then a report, so two dialogs are answered.
		press(delete, R.id.btn_gamedel);
		assertEquals("この試合を削除しますか？", dialogTitle());
		answer(true);
		assertEquals("削除しました。", dialogTitle());
		answer(true);
		assertTrue(delete.isFinishing());
		assertTrue(games().isEmpty());

		GameResultActivity another = open(-1);
		press(another, R.id.btn_gameback);
		assertTrue(another.isFinishing());
	}

	@Test
	public void aSecondGameOnTheSameDateAsksFirst() {
		addPlayerAndTeams();
		GameResultActivity screen = open(-1);
		pickDate(screen, R.id.btndayofgameset, 2025, 6, 15);
		press(screen, R.id.btn_gamereg);
		answer(true);
		// Sets the same date again so the clash does not depend on what the reset left in the date
		// button.
		pickDate(screen, R.id.btndayofgameset, 2025, 6, 15);
		press(screen, R.id.btn_gamereg);
		assertEquals("同じ日付の試合が登録されています。登録しますか？", dialogTitle());
		// Declining stores nothing. Pressing again and accepting adds a second game on that date.
		answer(false);
		assertEquals(1, games().size());
		press(screen, R.id.btn_gamereg);
		answer(true);
		assertEquals(2, games().size());
	}

	@Test
	public void refusesWithoutPlayerBadInningsWithoutTeamsAndOverNineHundredNinetyNine() {
		// The checks run in a fixed order, and each case below adds just enough to get past the
		// earlier ones.
		press(open(-1), R.id.btn_gamereg);
		assertEquals("選手が登録されていません。", dialogTitle());

		Ui.addPlayer("Taro");
		GameResultActivity screen = open(-1);
		// The fraction must be .1 or .2, the thirds of an inning, so 5.3 is refused. 5.2 then
		// passes and the team check comes next.
		type(screen, R.id.editIP, "5.3");
		press(screen, R.id.btn_gamereg);
		assertEquals("投球回の端数は .1 か .2 で入力してください。", dialogTitle());
		type(screen, R.id.editIP, "5.2");
		press(screen, R.id.btn_gamereg);
		assertEquals("所属チームが登録されていません。", dialogTitle());

		Ui.addTeam("Blues", 1);
		press(open(-1), R.id.btn_gamereg);
		assertEquals("対戦チームが登録されていません。", dialogTitle());

		Ui.addTeam("Tigers", 0);
		screen = open(-1);
		// 1000 is over the 999 limit. Nothing is saved and the typed text stays in the box for
		// correction.
		type(screen, R.id.editHitsAllow, "1000");
		press(screen, R.id.btn_gamereg);
		assertEquals("999を超える値は登録できません。", dialogTitle());
		assertTrue(games().isEmpty());
		assertEquals("1000", text(screen, R.id.editHitsAllow));
	}

	@Test
	public void anEditOverNineHundredNinetyNineIsRefusedAndKeepsTheGame() {
		addPlayerAndTeams();
		GameResultActivity screen = open(-1);
		type(screen, R.id.editAtBat, "4");
		press(screen, R.id.btn_gamereg);
		answer(true);

		GameResultActivity edit = open(games().get(0).get_id());
		// The same limit applies when editing. The refused edit leaves the stored at-bat at 4.
		type(edit, R.id.editAtBat, "1000");
		press(edit, R.id.btn_gamereg);
		assertEquals("999を超える値は登録できません。", dialogTitle());
		assertEquals(1, games().size());
		assertEquals(4, games().get(0).getAtbat());
	}
}
