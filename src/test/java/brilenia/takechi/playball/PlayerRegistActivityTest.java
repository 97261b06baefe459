/*
 * Tests the player registration screen. There is one player row: a first save creates it, and a
 * later save, even after a dialog was dismissed, updates that same row. Reopening shows the stored
 * values. The locale decides how the birth date is written and whether the glove maker spinner
 * shows. restoreLocale resets the default locale after each test, because the Japanese test
 * changes it.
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
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlayerRegistActivityTest {

	@After
	public void restoreLocale() {
		Locale.setDefault(Locale.US);
	}

	@Test
	public void registerThenReopenShowsThePlayerAndUpdatesTheSameRow() {
		PlayerRegistActivity screen = Robolectric.setupActivity(PlayerRegistActivity.class);
		assertEquals("", text(screen, R.id.editPlayerName));
		type(screen, R.id.editPlayerName, "Taro");
		type(screen, R.id.editTall, "175");
		pickDate(screen, R.id.btn_birth, 1990, 5, 20);
		// Under the US locale the birth date label reads " May20 1990", with a leading space and
		// no space before the day. Under Japanese it reads " 2001/11/03".
		assertEquals(" May20 1990", text(screen, R.id.tvGR4));
		pick(screen, R.id.spnBlood, 3);
		pick(screen, R.id.spinbatting, 2);
		pick(screen, R.id.spinpiching, 1);
		// The maker spinner is hidden outside Japanese, so maker stays 0.
		assertEquals(View.GONE, screen.findViewById(R.id.spnmaker).getVisibility());
		press(screen, R.id.btn_player_reg);
		assertEquals("登録しました。", dialogTitle());
		answer(true);

		Player stored = Ui.database().serch_player();
		assertEquals("Taro", stored.getName());
		assertEquals(175, stored.getTall());
		// The weight box was left blank, so it is stored as 0 and shown back as "0".
		assertEquals(0, stored.getWeight());
		assertEquals(1990, stored.getYear());
		assertEquals(5, stored.getMonth());
		assertEquals(20, stored.getDay());
		assertEquals(3, stored.getBlood());
		assertEquals(2, stored.getBat());
		assertEquals(1, stored.getPitch());
		assertEquals(0, stored.getMaker());

		PlayerRegistActivity again = Robolectric.setupActivity(PlayerRegistActivity.class);
		assertEquals("Taro", text(again, R.id.editPlayerName));
		assertEquals("175", text(again, R.id.editTall));
		assertEquals("0", text(again, R.id.editWeight));
		assertEquals(" May20 1990", text(again, R.id.tvGR4));
		assertEquals(3, picked(again, R.id.spnBlood));
		assertEquals(2, picked(again, R.id.spinbatting));
		assertEquals(1, picked(again, R.id.spinpiching));
		type(again, R.id.editPlayerName, "Jiro");
		press(again, R.id.btn_player_reg);
		answer(true);
		// The second registration changed the name in place, so the count stays at 1.
		assertEquals(1, Ui.database().count_player());
		assertEquals("Jiro", Ui.database().serch_player().getName());
	}

	@Test
	public void aSecondPressAfterTheDialogIsDismissedUpdatesTheSameRow() {
		PlayerRegistActivity screen = Robolectric.setupActivity(PlayerRegistActivity.class);
		type(screen, R.id.editPlayerName, "Sato");
		press(screen, R.id.btn_player_reg);
		// Backs out of the dialog instead of answering it. The next press must still update the
		// first row.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		type(screen, R.id.editWeight, "70");
		press(screen, R.id.btn_player_reg);
		assertEquals(1, Ui.database().count_player());
		assertEquals(70, Ui.database().serch_player().getWeight());
	}

	@Test
	public void anEmptyNameIsRefused() {
		PlayerRegistActivity screen = Robolectric.setupActivity(PlayerRegistActivity.class);
		type(screen, R.id.editTall, "170");
		press(screen, R.id.btn_player_reg);
		assertEquals("名前を入力してください。", dialogTitle());
		// An empty name is refused before anything is written.
		assertNull(Ui.database().serch_player());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseScreenStoresAndShowsTheGloveMaker() {
		Locale.setDefault(Locale.JAPAN);
		PlayerRegistActivity screen = Robolectric.setupActivity(PlayerRegistActivity.class);
		Spinner makers = screen.findViewById(R.id.spnmaker);
		assertEquals(View.VISIBLE, makers.getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.textView6).getVisibility());
		// Filled in name order, not in the order of their ids.
		assertEquals("なし", makers.getItemAtPosition(0));
		assertEquals("アシックス", makers.getItemAtPosition(1));
		// Mizuno's position is found by scanning, because the list is in name order and its place
		// depends on the other names.
		int mizuno = 0;
		while (!"ミズノ".equals(makers.getItemAtPosition(mizuno))) {
			mizuno++;
		}
		type(screen, R.id.editPlayerName, "山田");
		pickDate(screen, R.id.btn_birth, 2001, 11, 3);
		assertEquals(" 2001/11/03", text(screen, R.id.tvGR4));
		pick(screen, R.id.spnmaker, mizuno);
		press(screen, R.id.btn_player_reg);
		answer(true);
		// The stored value is the maker's YOGUMAKER id (21), not its spinner position.
		assertEquals(21, Ui.database().serch_player().getMaker());

		PlayerRegistActivity again = Robolectric.setupActivity(PlayerRegistActivity.class);
		// Reopening maps the stored id back to that maker's spinner entry.
		assertEquals("ミズノ", ((Spinner) again.findViewById(R.id.spnmaker)).getSelectedItem());
	}
}
